/*
 * Drives the HRM recruitment endpoints as a P0 employee, covering campaigns and their settings,
 * hire platforms, and a candidate's CV through the interview steps. hrm lazily creates and logs in
 * the master account, caches its token, and returns the raw response; json parses it. campaign
 * creates a campaign and, when asked, posts it on the careers web with a posting expiry one day
 * ahead. The CV test applies through CareersTest to get a candidate token, reads the CV ID out of
 * it, then feeds both IDs to every per-CV route. Sync is checked by taking a version first and
 * then asking for changes since that version.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

class RecruitmentTest {
    private static final String R = "api/hrm/recruitment/";
    /**
     * Cached master token, created on first use by hrm and shared by all tests in the class;
     * unlike ReceivableTest.acc there is no synchronization here.
     */
    private static String master;

    /** Calls a recruitment path as an HRM master (permission P0). */
    static TestServer.Res hrm(String path, String body) throws Exception {
        if (master == null) {
            EmployeeTest.employee("recruit-master", Codec.P0);
            master = EmployeeTest.login("recruit-master");
        }
        return TestServer.call(R + path, body, "token-employee", master);
    }

    static JsonObject json(String path, String body) throws Exception {
        return hrm(path, body).json();
    }

    /** A new campaign, shown on the careers web for a day when displayed. */
    static int campaign(String position, boolean displayed) throws Exception {
        int id = json("create", "{\"campaign\":{\"position\":\"" + position + "\",\"salaryMin\":500,\"salaryMax\":900,\"currency\":\"USD\"}}").get("data").getAsInt();
        if (displayed)
            assertEquals(1, json("display-web", "{\"campaignID\":" + id + ",\"postingExpiryDate\":" + (System.currentTimeMillis() + 86400000L) + "}").get("status").getAsInt());
        return id;
    }

    static JsonObject query(int id) throws Exception {
        // The campaign ID goes in the query string and the body is null.
        return json("query?campaignID=" + id, null).getAsJsonObject("data");
    }

    @Test
    void campaignsCreateQueryAndSync() throws Exception {
        // The version taken before the campaigns are created marks the point that the later sync
        // compares against.
        int version = json("first-sync", null).getAsJsonObject("data").get("version").getAsInt();
        int a = campaign("Recruit Java dev", false), b = campaign("Recruit tester", false);
        assertEquals(b, a + 1);
        JsonObject q = query(a);
        assertEquals("Recruit Java dev", q.get("position").getAsString());
        assertEquals(900.0, q.get("salaryMax").getAsDouble());
        assertEquals(1, q.get("needed").getAsInt());
        // An empty position is rejected as "Invalid".
        assertEquals("Invalid", json("create", "{\"campaign\":{\"position\":\"\"}}").get("message").getAsString());
        EmployeeTest.employee("recruit-none", 0);
        assertEquals("Permission denied", TestServer.call(R + "create", "{\"campaign\":{\"position\":\"X\"}}", "token-employee", EmployeeTest.login("recruit-none")).json().get("message").getAsString());
        assertEquals("NotExist", json("query?campaignID=" + (b + 5), null).get("message").getAsString());
        assertEquals(1, json("update-info", "{\"campaign\":{\"campaignID\":" + b + ",\"position\":\"Recruit QA\",\"needed\":3}}").get("status").getAsInt());
        assertEquals("Out of size", json("update-info", "{\"campaign\":{\"campaignID\":" + (b + 5) + ",\"position\":\"Q\"}}").get("message").getAsString());
        assertEquals(1, json("update-status", "{\"campaignID\":" + b + ",\"status\":2}").get("status").getAsInt());
        JsonObject sync = json("sync?version=" + version, null).getAsJsonObject("data");
        JsonArray list = sync.getAsJsonArray("data");
        // Only a and b changed since the saved version; b comes second and shows both of its later
        // edits.
        assertEquals(2, list.size());
        assertEquals("Recruit QA", list.get(1).getAsJsonObject().get("position").getAsString());
        assertEquals(2, list.get(1).getAsJsonObject().get("status").getAsInt());
        // Syncing from the version just returned finds no further changes.
        assertEquals(0, json("sync?version=" + sync.get("version").getAsInt(), null).getAsJsonObject("data").getAsJsonArray("data").size());
    }

    @Test
    void campaignSettingsAndReview() throws Exception {
        int id = campaign("Recruit designer", true);
        assertEquals(1, json("set-interview-rounds", "{\"campaignID\":" + id + ",\"listRound\":[{\"roundName\":\"HR\",\"listInterviewers\":[1]},{\"roundName\":\"Tech\"}]}").get("status").getAsInt());
        // A list of ten empty round entries is refused as a whole.
        assertEquals("Invalid", json("set-interview-rounds", "{\"campaignID\":" + id + ",\"listRound\":[{},{},{},{},{},{},{},{},{},{}]}").get("message").getAsString());
        assertEquals(1, json("job-question/set", "{\"campaignID\":" + id + ",\"listJobQuestion\":[{\"name\":\"Portfolio?\",\"type\":1}]}").get("status").getAsInt());
        assertEquals(1, json("scorecard-criteria/set", "{\"campaignID\":" + id + ",\"listScorecardCriteria\":[{\"name\":\"Taste\",\"type\":80}]}").get("status").getAsInt());
        // campaignID 0 is rejected as "Out of size", not "Invalid".
        assertEquals("Out of size", json("scorecard-criteria/set", "{\"campaignID\":0}").get("message").getAsString());
        // The job description is sent as a raw text/html body, not JSON, and get returns it
        // unchanged.
        assertEquals(1, TestServer.call(R + "job-description/set?campaignID=" + id, "<p>Design</p>", "token-employee", master, "content-type", "text/html").json().get("status").getAsInt());
        assertEquals("<p>Design</p>", hrm("job-description/get?campaignID=" + id, null).body());

        EmployeeTest.employee("recruit-clerk", Codec.P1);
        // A P1 employee may not review, while the P0 master may.
        assertEquals("Permission denied", TestServer.call(R + "review", "{\"campaignID\":" + id + ",\"approvingStatus\":1}", "token-employee", EmployeeTest.login("recruit-clerk")).json().get("message").getAsString());
        assertEquals(1, json("review", "{\"campaignID\":" + id + ",\"approvingStatus\":1}").get("status").getAsInt());
        JsonObject q = query(id);
        // interviewRounds matches the two entries stored by set-interview-rounds.
        assertEquals(2, q.get("interviewRounds").getAsInt());
        assertEquals("Tech", q.getAsJsonArray("listRound").get(1).getAsJsonObject().get("roundName").getAsString());
        assertEquals("Portfolio?", q.getAsJsonArray("listJobQuestion").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Taste", q.getAsJsonArray("listScorecardCriteria").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(q.get("isJobDescription").getAsBoolean());
        assertEquals(1, q.get("approvingStatus").getAsInt());
        // The expiry comes from campaign(..., true) and is still in the future.
        assertTrue(q.get("postingExpiryDate").getAsLong() > System.currentTimeMillis());
    }

    @Test
    void hirePlatforms() throws Exception {
        int id = campaign("Recruit ops", false);
        String c = "{\"campaignID\":" + id;
        // insert returns each platform's index within the campaign, starting at 0; hirePlatformID
        // in later calls is this index.
        assertEquals(0, json("hire-platform/insert", c + ",\"platformName\":\"JobBoard\",\"cost\":120.5}").get("data").getAsInt());
        assertEquals(1, json("hire-platform/insert", c + ",\"platformName\":\"Fair\",\"platformUrl\":\"https://fair.example\"}").get("data").getAsInt());
        assertEquals("Invalid", json("hire-platform/insert", c + ",\"platformName\":\"\"}").get("message").getAsString());
        assertEquals(1, json("hire-platform/update-info", c + ",\"hirePlatformID\":1,\"platformName\":\"Job fair\",\"cost\":30}").get("status").getAsInt());
        assertEquals("Out of size", json("hire-platform/update-info", c + ",\"hirePlatformID\":2,\"platformName\":\"X\"}").get("message").getAsString());
        assertEquals(1, json("hire-platform/update-detail", c + ",\"hirePlatformID\":0,\"timeBegin\":5,\"timeEnd\":9,\"urlDetail\":\"https://board.example/1\"}").get("status").getAsInt());
        // change-status returns 1 in "data" when it succeeds.
        assertEquals(1, json("hire-platform/change-status", c + ",\"hirePlatformID\":1,\"status\":0}").get("data").getAsInt());
        // The attachment is a raw body addressed by the campaign and the platform index.
        assertEquals(1, TestServer.call(R + "hire-platform/set-attachment?campaignID=" + id + "&hirePlatformID=0", "INVOICE", "token-employee", master, "content-type", "application/pdf").json().get("status").getAsInt());
        assertEquals("INVOICE", hrm("hire-platform/get-attachment?campaignID=" + id + "&hirePlatformID=0", null).body());
        assertEquals(1, json("hire-platform/review", c + ",\"hirePlatformID\":0,\"approvingStatus\":1}").get("status").getAsInt());
        assertEquals("Out of size", json("hire-platform/review", c + ",\"hirePlatformID\":-1,\"approvingStatus\":1}").get("message").getAsString());

        JsonArray list = json("hire-platform/query?campaignID=" + id, null).getAsJsonArray("data");
        // The query keeps insertion order: index 0 is "JobBoard" and index 1 is "Fair".
        JsonObject board = list.get(0).getAsJsonObject(), fair = list.get(1).getAsJsonObject();
        assertEquals(id, board.get("campaignID").getAsInt());
        // Platform 0 was never given a status, yet it reads 1; platform 1 reads the 0 set above.
        assertEquals(1, board.get("status").getAsInt());
        assertEquals(1, board.get("approvingStatus").getAsInt());
        assertTrue(board.get("hasAttachment").getAsBoolean());
        assertEquals("https://board.example/1", board.get("urlDetail").getAsString());
        assertEquals("Job fair", fair.get("platformName").getAsString());
        assertEquals(0, fair.get("status").getAsInt());
        // The campaign's hirePlatforms reads 1 here, although two platforms were inserted.
        assertEquals(1, query(id).get("hirePlatforms").getAsInt());
    }

    @Test
    void cvInterview() throws Exception {
        int id = campaign("Recruit analyst", true);
        String token = CareersTest.apply(id, "fullname=Cara&email=cara@x.example", "CARA-CV");
        // Element 1 of the decoded candidate token is the CV ID used in every route below.
        int cv = BaseTask.candidateStore.readToken(token)[1];
        String c = "{\"campaignID\":" + id + ",\"cvID\":" + cv;
        assertEquals(1, json("cv/interview/set-recruiter", c + ",\"recruiterID\":7,\"recruiterNote\":\"call\"}").get("status").getAsInt());
        assertEquals(1, json("cv/interview/review-salary", c + ",\"salaryStatus\":2}").get("status").getAsInt());
        assertEquals(1, json("cv/interview/screening", c + ",\"screeningStatus\":1}").get("status").getAsInt());
        assertEquals(1, json("cv/interview/schedule", c + ",\"round\":1,\"isOnline\":true,\"interviewerID\":7,\"time\":42,\"room\":\"Zoom\"}").get("status").getAsInt());
        // Round 9 is rejected with "Invalid".
        assertEquals("Invalid", json("cv/interview/schedule", c + ",\"round\":9}").get("message").getAsString());
        assertEquals(1, json("cv/interview/set-result", c + ",\"round\":1,\"comment\":\"good\",\"status\":1,\"score\":8.5}").get("status").getAsInt());
        assertEquals(1, json("cv/scorecard-set", c + ",\"listScorecard\":[{\"name\":\"Logic\",\"listValue\":[\"9\"]}]}").get("status").getAsInt());
        assertTrue(hrm("cv/scorecard-get?campaignID=" + id + "&cvID=" + cv, null).body().contains("Logic"));
        assertEquals(1, json("cv/set-result", c + ",\"resultStatus\":1,\"resultNote\":\"offer\"}").get("status").getAsInt());
        assertEquals(1, json("cv/update-base-info", "{\"campaignID\":" + id + ",\"candidate\":{\"cvID\":" + cv + ",\"fullname\":\"Cara Vo\",\"referenceEmployeeID\":7}}").get("status").getAsInt());
        // The next CV ID does not exist in this campaign, so the call answers "NotExist".
        assertEquals("NotExist", json("cv/interview/screening", "{\"campaignID\":" + id + ",\"cvID\":" + (cv + 1) + ",\"screeningStatus\":1}").get("message").getAsString());
        assertEquals("CARA-CV", hrm("cv/download?campaignID=" + id + "&cvID=" + cv, null).body());

        JsonObject r = json("cv/list-infomations?campaignID=" + id, null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, r.get("screeningStatus").getAsInt());
        assertEquals("call", r.get("recruiterNote").getAsString());
        assertEquals(2, r.get("salaryStatus").getAsInt());
        // listScore is indexed by round number, so the round 1 scheduled and scored above sits at
        // index 1.
        JsonObject round = r.getAsJsonArray("listScore").get(1).getAsJsonObject();
        assertEquals("Zoom", round.get("room").getAsString());
        assertEquals(8.5, round.get("score").getAsDouble());
        assertTrue(r.get("hasScoreCard").getAsBoolean());
        assertEquals("offer", r.get("resultNote").getAsString());
        assertEquals("Cara Vo", r.get("fullname").getAsString());

        // get-token-update returns a candidate token that lets the candidate resubmit through the
        // public careers route.
        String update = json("cv/get-token-update", c + "}").get("data").getAsString();
        // Applying with the "token-cv" header updates the existing CV; "%20" in the URL decodes to
        // the space in "Cara V".
        assertEquals(1, TestServer.call(main.Main.publicServer.getPort(), "api/careers/cv/apply?fullname=Cara%20V", "CV2", "token-cv", update).json().get("status").getAsInt());
        r = json("cv/list-infomations?campaignID=" + id, null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Cara V", r.get("fullname").getAsString());
        // The resubmission changes fullname but keeps the referenceEmployeeID set by
        // update-base-info.
        assertEquals(7, r.get("referenceEmployeeID").getAsInt());
    }
}
