/*
 * Exercises the shift endpoints of the running test server over HTTP: an indexed list of shift
 * templates, named schedule templates and yearly holidays, per-employee check-in settings, and
 * check-in and login devices. Each test gets tokens from helper classes, then chains calls in
 * which later assertions depend on earlier ones, such as indices computed from a template count
 * read at the start. TestServer starts one server for the whole JVM, so data written by one test
 * stays visible to the next. Assertions are therefore made relative to what already exists rather
 * than to fixed totals.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

class ShiftTest {
    /**
     * Prefix joined in front of every path these tests call.
     */
    private static final String S = "api/hrm/shifts/";
    /**
     * One check window from 0 to 86399999 ms, that is 86,400,000 ms minus 1, covering a whole day.
     * It is reused for all seven weekdays to build a template that always has a window open.
     */
    private static final String DAY = "[{\"timeBegin\":0,\"timeEnd\":86399999}]";

    /**
     * A null body makes TestServer send a GET and any other body a POST. A null token is sent as
     * an empty header value, so the anonymous calls in the device test still carry a
     * token-employee header. The response body is parsed as JSON.
     */
    private static JsonObject call(String path, String body, String token) throws Exception {
        return TestServer.call(S + path, body, "token-employee", token == null ? "" : token).json();
    }

    private static String message(JsonObject answer) {
        return answer.get("message").getAsString();
    }

    /**
     * Reads the template list from schedule/get. Its size and order are what the index arithmetic
     * in shiftTemplates relies on.
     */
    private static JsonArray templates(String token) throws Exception {
        return call("schedule/get", null, token).getAsJsonArray("data");
    }

    @Test
    void shiftTemplates() throws Exception {
        String mgr = ProposalTest.employeeToken(Codec.P1);
        // The server is shared, so templates may already exist; every index below is an offset
        // from this starting count n.
        int n = templates(mgr).size();
        // The Monday window runs from 21,600,000 to 50,400,000 ms, which is 6 h to 14 h. This
        // "Early" template lands at index n.
        assertEquals(1, call("schedule/insert", "{\"workSchedule\":{\"shiftName\":\"Early\",\"listMonday\":[{\"timeBegin\":21600000,\"timeEnd\":50400000}]}}", mgr).get("status").getAsInt());
        assertEquals(1, call("schedule/insert", "{\"workSchedule\":{\"shiftName\":\"Late\",\"bonus\":5}}", mgr).get("status").getAsInt());
        // "Late" was appended at n + 1, so this update changes its bonus from 5 to 9.
        assertEquals(1, call("schedule/update", "{\"index\":" + (n + 1) + ",\"workSchedule\":{\"shiftName\":\"Late\",\"bonus\":9}}", mgr).get("status").getAsInt());
        // Copying index n under a new name appends the copy at n + 2. The detail call below checks
        // that the Monday window came along.
        assertEquals(1, call("schedule/copy", "{\"index\":" + n + ",\"shiftName\":\"Early2\"}", mgr).get("status").getAsInt());
        JsonObject copy = call("schedule/detail?index=" + (n + 2), null, mgr).getAsJsonObject("data");
        assertEquals("Early2", copy.get("shiftName").getAsString());
        assertEquals(21600000, copy.getAsJsonArray("listMonday").get(0).getAsJsonObject().get("timeBegin").getAsLong());
        // Deleting index n shifts later entries down: Late moves to n and Early2 to n + 1. The
        // next three assertions check that shift.
        assertEquals(1, call("schedule/delete?index=" + n, null, mgr).get("status").getAsInt());
        JsonArray list = templates(mgr);
        assertEquals(n + 2, list.size());
        assertEquals(9.0, list.get(n).getAsJsonObject().get("bonus").getAsDouble());
        assertEquals("Early2", list.get(n + 1).getAsJsonObject().get("shiftName").getAsString());

        // After the delete only n + 2 entries remain, so index n + 2 is one past the end; -1 is
        // rejected the same way.
        assertEquals("Out of size", message(call("schedule/delete?index=" + (n + 2), null, mgr)));
        assertEquals("Out of size", message(call("schedule/detail?index=-1", null, mgr)));
        // A copy request without shiftName is refused.
        assertEquals("Invalid", message(call("schedule/copy", "{\"index\":" + n + "}", mgr)));
        assertEquals("Permission denied", message(call("schedule/delete?index=0", null, ProposalTest.employeeToken(0))));

        // The download is read as a raw body, not JSON. Its text is edited and uploaded back,
        // renaming Early2 to Mid in place at n + 1.
        String file = TestServer.call(S + "schedule/download", null, "token-employee", mgr).body();
        assertEquals(1, TestServer.call(S + "schedule/upload", file.replace("Early2", "Mid"), "token-employee", mgr).json().get("status").getAsInt());
        assertEquals("Mid", templates(mgr).get(n + 1).getAsJsonObject().get("shiftName").getAsString());
        // A body that is not a valid file is refused, and the following size check shows the list
        // is left at n + 2 entries.
        assertEquals("Invalid", message(call("schedule/upload", "not a file", mgr)));
        assertEquals(n + 2, templates(mgr).size());
    }

    @Test
    void scheduleTemplatesAndHolidays() throws Exception {
        String mgr = ProposalTest.employeeToken(Codec.P0);
        int a = EmployeeTest.employee("shift-ann", 0), b = EmployeeTest.employee("shift-ben", 0);
        // Saves two templates: Always has the full-day window on every weekday, and Never has no
        // windows at all.
        assertEquals(1, call("schedule-template/save", "{\"schedules\":[{\"shiftName\":\"Always\",\"listMonday\":" + DAY + ",\"listTuesday\":" + DAY
                + ",\"listWednesday\":" + DAY + ",\"listThursday\":" + DAY + ",\"listFriday\":" + DAY + ",\"listSaturday\":" + DAY + ",\"listSunday\":" + DAY
                + "},{\"shiftName\":\"Never\"}]}", mgr).get("status").getAsInt());
        // The read is made with a plain employee token. It returns an object keyed by shift name,
        // not an array.
        JsonObject byName = call("schedule-template/get", null, EmployeeTest.login("shift-ann")).getAsJsonObject("data");
        assertEquals(2, byName.size());
        assertTrue(byName.has("Always") && byName.has("Never"));
        assertEquals("Invalid", message(call("schedule-template/save", "{}", mgr)));

        long now = System.currentTimeMillis();
        long nextYear = TimeUtils.startOfNextYear(now);
        JsonArray before = call("holidays/get?timeOfYear=" + nextYear, null, mgr).getAsJsonArray("data");
        // The holiday list of next year may come back without a data array, which counts as zero
        // entries.
        int h = before == null ? 0 : before.size();
        // A one-day holiday starting three days after the year starts: begin is nextYear + 3 ×
        // 86,400,000 and end is 1 ms before the fourth day.
        assertEquals(1, call("holidays/set", "{\"timeBegin\":" + (nextYear + 86400000L * 3) + ",\"timeEnd\":" + (nextYear + 86400000L * 4 - 1) + "}", mgr).get("status").getAsInt());
        assertEquals(1, call("holidays/set", "{\"timeBegin\":" + nextYear + ",\"timeEnd\":" + (nextYear + 86400000L - 1) + "}", mgr).get("status").getAsInt());
        // An end 1 ms before the begin is refused.
        assertEquals("Invalid", message(call("holidays/set", "{\"timeBegin\":" + nextYear + ",\"timeEnd\":" + (nextYear - 1) + "}", mgr)));
        // The assertions expect insertion order: the day-three holiday sits at index h and the
        // first-day holiday at h + 1. Deleting h therefore leaves the first-day holiday at h,
        // which the check on timeBegin below confirms.
        assertEquals(1, call("holidays/delete?index=" + h + "&timeOfYear=" + nextYear, null, mgr).get("status").getAsInt());
        // Only h + 1 entries remain, so h + 1 is past the end.
        assertEquals("Out of size", message(call("holidays/delete?index=" + (h + 1) + "&timeOfYear=" + nextYear, null, mgr)));
        JsonArray holidays = call("holidays/get?timeOfYear=" + nextYear, null, mgr).getAsJsonArray("data");
        assertEquals(h + 1, holidays.size());
        assertEquals(nextYear, holidays.get(h).getAsJsonObject().get("timeBegin").getAsLong());

        // Applies Always to both employees for the current month. The reply holds one result per
        // employee, in request order.
        JsonArray filled = call("schedule-template/apply", "{\"employeeIDs\":[" + a + "," + b + "],\"shiftName\":\"Always\",\"timeOfMonth\":" + now + "}", mgr).getAsJsonArray("data");
        assertEquals("[1,1]", filled.toString());
        // Applying a template also records its name as the employee's shiftWork.
        assertEquals("Always", call("employee/query?employeeID=" + b, null, mgr).getAsJsonObject("data").get("shiftWork").getAsString());
        // Counts employee a's rows named Always in the month. Always has a window on every
        // weekday, so one row per calendar day is expected.
        int days = 0;
        for (var r : call("timesheet-all?timeOfMonth=" + now, null, mgr).getAsJsonArray("data"))
            if (r.getAsJsonObject().get("employeeID").getAsInt() == a && "Always".equals(r.getAsJsonObject().get("shiftName").getAsString()))
                days++;
        assertEquals(TimeUtils.daysThisMonth(now), days);
        // the holiday on the year's first day is left out of January
        String owner = TestServer.ownerToken();
        // This call is sent with the owner token under the token-owner header rather than a
        // manager token.
        assertEquals("[2]", TestServer.call(S + "schedule-template/apply", "{\"employeeIDs\":[" + a + "],\"shiftName\":\"Always\",\"timeOfMonth\":" + nextYear + "}",
                "token-owner", owner).json().getAsJsonArray("data").toString());
        // The same request with a fixed timeOfMonth value and the manager token is expected to
        // return status -128.
        assertEquals(-128, call("schedule-template/apply", "{\"employeeIDs\":[" + a + "],\"shiftName\":\"Always\",\"timeOfMonth\":1704067200000}", mgr).get("status").getAsInt());
        // The list holds an unknown ID after a valid one. The next assertion shows a's shiftWork
        // is still Always, so the failed request did not apply Never to a.
        assertEquals("Out of size", message(call("schedule-template/apply", "{\"employeeIDs\":[" + a + ",99999],\"shiftName\":\"Never\",\"timeOfMonth\":" + now + "}", mgr)));
        assertEquals("Always", call("employee/query?employeeID=" + a, null, mgr).getAsJsonObject("data").get("shiftWork").getAsString());
        // A template name that was never saved is refused.
        assertEquals("NotExist", message(call("schedule-template/apply", "{\"employeeIDs\":[" + a + "],\"shiftName\":\"Gone\",\"timeOfMonth\":" + now + "}", mgr)));
    }

    @Test
    void employeeSettings() throws Exception {
        String mgr = ProposalTest.employeeToken(Codec.P1);
        int id = EmployeeTest.employee("shift-cai", 0);
        String q = "employee/set-";
        // Each setter takes its values as query parameters. The read-back below checks that all
        // five settings were stored.
        assertEquals(1, call(q + "shiftwork?employeeID=" + id + "&shiftWork=Night", null, mgr).get("status").getAsInt());
        assertEquals(1, call(q + "attendance-type?employeeID=" + id + "&checkinAttendanceType=3", null, mgr).get("status").getAsInt());
        assertEquals(1, call(q + "checkin-ip-type?employeeID=" + id + "&checkinIpType=6", null, mgr).get("status").getAsInt());
        assertEquals(1, call(q + "flag-checkin-coordinates?employeeID=" + id + "&flagCheckinCoordinates=true", null, mgr).get("status").getAsInt());
        assertEquals(1, call(q + "flag-checkin-picture?employeeID=" + id + "&flagCheckinWithPicture=true", null, mgr).get("status").getAsInt());
        JsonObject s = call("employee/query?employeeID=" + id, null, mgr).getAsJsonObject("data");
        assertEquals("Night", s.get("shiftWork").getAsString());
        assertEquals(3, s.get("checkinAttendanceType").getAsInt());
        assertEquals(6, s.get("checkinIpType").getAsInt());
        assertTrue(s.get("flagCheckinCoordinates").getAsBoolean() && s.get("flagCheckinWithPicture").getAsBoolean());

        // Attendance type 3 and IP type 6 are accepted above, while 4 and 5 are refused here.
        assertEquals("Invalid", message(call(q + "attendance-type?employeeID=" + id + "&checkinAttendanceType=4", null, mgr)));
        assertEquals("Invalid", message(call(q + "checkin-ip-type?employeeID=" + id + "&checkinIpType=5", null, mgr)));
        assertEquals("Out of size", message(call(q + "flag-checkin-picture?employeeID=99999&flagCheckinWithPicture=true", null, mgr)));
        // Employee ID 0 is out of range, just like the unknown 99999 above.
        assertEquals("Out of size", message(call("employee/query?employeeID=0", null, mgr)));
        // An employee's own token may not change its shift setting.
        assertEquals("Permission denied", message(call(q + "shiftwork?employeeID=" + id + "&shiftWork=Day", null, EmployeeTest.login("shift-cai"))));
    }

    @Test
    void devices() throws Exception {
        String mgr = ProposalTest.employeeToken(Codec.P1), owner = TestServer.ownerToken();
        int id = EmployeeTest.employee("shift-dee", 0);
        String emp = EmployeeTest.login("shift-dee");
        // Setup: gives the employee the always-open template, check-in settings and this month's
        // records, so the check call below has a shift to match.
        call("schedule-template/save", "{\"schedules\":[{\"shiftName\":\"Always\",\"listMonday\":" + DAY + ",\"listTuesday\":" + DAY + ",\"listWednesday\":" + DAY
                + ",\"listThursday\":" + DAY + ",\"listFriday\":" + DAY + ",\"listSaturday\":" + DAY + ",\"listSunday\":" + DAY + "}]}", mgr);
        call("employee/set-attendance-type?employeeID=" + id + "&checkinAttendanceType=1", null, mgr);
        call("employee/set-checkin-ip-type?employeeID=" + id + "&checkinIpType=8", null, mgr);
        call("schedule-template/apply", "{\"employeeIDs\":[" + id + "],\"shiftName\":\"Always\",\"timeOfMonth\":" + System.currentTimeMillis() + "}", mgr);

        // Devices are stored by slot index. Slots 0 and 2 are accepted and slot 3 is refused.
        assertEquals(1, call("employee/device/set", "{\"employeeID\":" + id + ",\"index\":0,\"identifier\":777,\"deviceInfo\":\"Pixel\"}", mgr).get("status").getAsInt());
        assertEquals(1, call("employee/device/set", "{\"employeeID\":" + id + ",\"index\":2,\"identifier\":778,\"deviceInfo\":\"Kiosk\"}", mgr).get("status").getAsInt());
        assertEquals("Out of size", message(call("employee/device/set", "{\"employeeID\":" + id + ",\"index\":3,\"identifier\":1}", mgr)));
        // The employee's own device list shows only filled slots, so the empty slot 1 does not
        // appear.
        assertEquals("[\"Pixel\",\"Kiosk\"]", call("employee/device/get", null, emp).getAsJsonObject("data").getAsJsonArray("checkin-checkout").toString());
        assertEquals(2, call("employee/query?employeeID=" + id, null, mgr).getAsJsonObject("data").get("numberDeviceCheckin").getAsInt());
        // An identifier that matches no registered device is refused; the registered 778 succeeds.
        assertEquals("Permission denied", message(call("check?checkIdentifier=5", null, emp)));
        assertTrue(call("check?checkIdentifier=778", null, emp).getAsJsonObject("data").get("success").getAsBoolean());
        // Writing identifier 0 into slot 2 empties it, which drops the device count from 2 to 1.
        call("employee/device/set", "{\"employeeID\":" + id + ",\"index\":2,\"identifier\":0}", mgr);
        assertEquals(1, call("employee/query?employeeID=" + id, null, mgr).getAsJsonObject("data").get("numberDeviceCheckin").getAsInt());

        // a login device: approved, then a new device generated from its identifier and approved in its place
        assertEquals("Wrong", message(call("employee/device/gen?loginIdentifier=4343", null, null)));
        String reg = "employee/device/register";
        assertEquals(1, TestServer.call(S + reg, "{\"employeeID\":" + id + ",\"index\":1,\"identifier\":4343,\"deviceInfo\":\"Laptop\",\"isApproved\":true}", "token-owner", owner).json().get("status").getAsInt());
        // The generated identifier is returned as a number in data and is then registered in the
        // same login slot, replacing Laptop.
        long fresh = call("employee/device/gen?loginIdentifier=4343&deviceInfo=Phone", null, null).get("data").getAsLong();
        assertEquals(1, TestServer.call(S + reg, "{\"employeeID\":" + id + ",\"index\":1,\"identifier\":" + fresh + ",\"deviceInfo\":\"Phone\",\"isApproved\":true}", "token-owner", owner).json().get("status").getAsInt());
        assertEquals("[\"Phone\"]", TestServer.call(S + "employee/device/get?employeeID=" + id, null, "token-owner", owner).json().getAsJsonObject("data").getAsJsonArray("login").toString());
        // After the replacement, logging in with the old identifier returns -2 and with the new
        // one returns 1.
        assertEquals(-2, TestServer.call("api/hrm/employee/login", "{\"username\":\"shift-dee\",\"password\":\"pw-shift-dee\",\"loginIdentifier\":4343}").json().get("status").getAsInt());
        assertEquals(1, TestServer.call("api/hrm/employee/login", "{\"username\":\"shift-dee\",\"password\":\"pw-shift-dee\",\"loginIdentifier\":" + fresh + "}").json().get("status").getAsInt());
        // Login-device registration also rejects slot 3.
        assertEquals("Out of size", message(TestServer.call(S + reg, "{\"employeeID\":" + id + ",\"index\":3,\"isApproved\":true}", "token-owner", owner).json()));
    }
}
