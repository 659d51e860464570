/*
 * Tests the public careers API end to end. It covers a campaign's job listing and description, a
 * candidate's CV flow through init, apply, answer, download and remove, and refusal once a
 * campaign is rejected or its posting has expired. Public calls go through pub with the token-cv
 * header, while campaign setup and private-side checks use the RecruitmentTest helpers and an
 * employee login.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import main.Main;
import org.junit.jupiter.api.Test;

class CareersTest {
    private static final String C = "api/careers/";

    static TestServer.Res pub(String path, String body, String token) throws Exception {
        // A missing token is sent as an empty token-cv header rather than left out.
        return TestServer.call(Main.publicServer.getPort(), C + path, body, "token-cv", token == null ? "" : token);
    }

    /** Starts a CV for the campaign and applies with the profile query and the file; its token. */
    static String apply(int campaignID, String profile, String file) throws Exception {
        // cv/init returns the candidate token, which then carries the profile query and the CV
        // body to cv/apply.
        String token = pub("cv/init?campaignID=" + campaignID, null, null).json().getAsJsonObject("data").get("token").getAsString();
        assertEquals(1, pub("cv/apply?" + profile, file, token).json().get("status").getAsInt());
        return token;
    }

    /**
     * True when the public jobs list contains the campaign.
     */
    static boolean listed(int campaignID) throws Exception {
        for (var job : pub("jobs", null, null).json().getAsJsonArray("data"))
            if (job.getAsJsonObject().get("campaignID").getAsInt() == campaignID)
                return true;
        return false;
    }

    @Test
    void jobsAndDescription() throws Exception {
        int shown = RecruitmentTest.campaign("Careers cook", true), hidden = RecruitmentTest.campaign("Careers hidden", false);
        assertTrue(listed(shown));
        // The campaign created with false is not listed.
        assertFalse(listed(hidden));
        TestServer.call("api/hrm/recruitment/job-description/set?campaignID=" + shown, "<p>Cook</p>", "token-employee", EmployeeTest.login("recruit-master"), "content-type", "text/html");
        assertEquals("<p>Cook</p>", pub("job-description?campaignID=" + shown, null, null).body());
        assertEquals("NotExist", pub("job-description?campaignID=" + hidden, null, null).json().get("message").getAsString());
        // The public description read above counts as one view in the campaign query.
        assertEquals(1, RecruitmentTest.query(shown).get("views").getAsInt());
    }

    @Test
    void applyAnswerDownloadRemove() throws Exception {
        int id = RecruitmentTest.campaign("Careers driver", true);
        RecruitmentTest.json("job-question/set", "{\"campaignID\":" + id + ",\"listJobQuestion\":[{\"name\":\"Licence?\",\"type\":4}]}");
        RecruitmentTest.json("hire-platform/insert", "{\"campaignID\":" + id + ",\"platformName\":\"Radio\"}");
        JsonObject init = pub("cv/init?campaignID=" + id, null, null).json().getAsJsonObject("data");
        assertEquals("Licence?", init.getAsJsonArray("listJobQuestion").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Radio", init.getAsJsonArray("hirePlatforms").get(0).getAsString());
        String token = init.get("token").getAsString();

        // cv/apply with no file body answers Invalid.
        assertEquals("Invalid", pub("cv/apply?fullname=Dan", null, token).json().get("message").getAsString());
        // Prefixing the token makes it undecodable, which gives status -99.
        assertEquals(-99, pub("cv/apply?fullname=Dan", "CV", "x" + token).json().get("status").getAsInt());
        assertEquals(1, pub("cv/apply?fullname=Dan&email=dan@x.example&phone=123&hirePlatform=Radio&referenceEmployeeID=9", "DAN-CV", token).json().get("status").getAsInt());
        assertEquals(1, pub("cv/answer", "{\"answerJobQuestions\":[{\"name\":\"Licence?\",\"listValue\":[\"yes\"]}]}", token).json().get("status").getAsInt());
        assertEquals("DAN-CV", pub("cv/download-cv", null, token).body());
        String other = apply(id, "fullname=Eve", "EVE-CV");
        assertEquals(1, pub("cv/remove", "", other).json().get("status").getAsInt());

        JsonArray list = RecruitmentTest.json("cv/list-infomations?campaignID=" + id, null).getAsJsonArray("data");
        // The test expects applicants in the order they applied, Dan first and Eve second.
        JsonObject dan = list.get(0).getAsJsonObject(), eve = list.get(1).getAsJsonObject();
        assertEquals("dan@x.example", dan.get("email").getAsString());
        assertEquals(1, dan.get("applicantStatus").getAsInt());
        assertTrue(dan.get("hasAttachCV").getAsBoolean());
        // The list reports referenceEmployeeID 0 even though 9 was sent with the application.
        assertEquals(0, dan.get("referenceEmployeeID").getAsInt());
        assertEquals("Radio", dan.get("hirePlatform").getAsString());
        assertEquals("yes", dan.getAsJsonArray("answerJobQuestions").get(0).getAsJsonObject().getAsJsonArray("listValue").get(0).getAsString());
        // A removed CV shows applicantStatus -1 while Dan's stays 1, and both still count in
        // totalCV.
        assertEquals(-1, eve.get("applicantStatus").getAsInt());
        assertEquals(2, RecruitmentTest.query(id).get("totalCV").getAsInt());
        // The Radio platform counts only Dan's CV, the one sent with hirePlatform=Radio.
        assertEquals(1, RecruitmentTest.json("hire-platform/query?campaignID=" + id, null).getAsJsonArray("data").get(0).getAsJsonObject().get("totalCV").getAsInt());
    }

    @Test
    void refusedWhenRejectedOrExpired() throws Exception {
        int rejected = RecruitmentTest.campaign("Careers rejected", true), expired = RecruitmentTest.campaign("Careers expired", true);
        // The token is taken before the posting expires, to show that an existing token can't
        // apply afterwards.
        String token = pub("cv/init?campaignID=" + expired, null, null).json().getAsJsonObject("data").get("token").getAsString();
        RecruitmentTest.json("review", "{\"campaignID\":" + rejected + ",\"approvingStatus\":-1}");
        assertFalse(listed(rejected));
        assertEquals("NotExist", pub("cv/init?campaignID=" + rejected, null, null).json().get("message").getAsString());
        // Setting postingExpiryDate one second in the past expires the campaign at once.
        RecruitmentTest.json("display-web", "{\"campaignID\":" + expired + ",\"postingExpiryDate\":" + (System.currentTimeMillis() - 1000) + "}");
        assertFalse(listed(expired));
        // An existing token gets Expired, while a fresh init on the same campaign gets NotExist.
        assertEquals("Expired", pub("cv/apply?fullname=Fay", "CV", token).json().get("message").getAsString());
        assertEquals("NotExist", pub("cv/init?campaignID=" + expired, null, null).json().get("message").getAsString());
    }
}
