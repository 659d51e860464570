/*
 * Exercises the time-tracker endpoints: status, check-in and check-out, record lists, reports,
 * reason updates and the owner's test jobs. Each test builds its own employee with worker, which
 * writes two timesheet records for the current month straight into DatabaseTimeSheet. It then
 * drives the HTTP endpoints with that employee's token, so results depend on the wall clock: one
 * record's window contains now and the other ended before it. Owner calls log in afresh through
 * TestServer each time.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class TimeTrackerTest {
    private static final String T = "api/hrm/time-tracker/";
    private static final long HOUR = 3_600_000L;

    /** An employee with two records of this month: one whose check window holds now, one that ended earlier. */
    private static String worker(String name) throws Exception {
        int id = EmployeeTest.employee(name, 0);
        long now = System.currentTimeMillis();
        ArrayList<TimesheetRecord> list = new ArrayList<>();
        list.add(record("Now", now - HOUR, now + HOUR));
        list.add(record("Earlier", now - 3 * HOUR, now - 2 * HOUR));
        // Writes the records directly through the database singleton rather than over HTTP. A
        // return of 1 is required before the token is handed out.
        assertEquals(1, DatabaseTimeSheet.getInstance().insertTimesheets(id, now, list, false));
        return EmployeeTest.login(name);
    }

    /**
     * The early and late bounds equal the shift bounds, so the check window is exactly the shift.
     * The attendance and IP types are set to 1 and 8.
     */
    private static TimesheetRecord record(String shift, long begin, long end) {
        TimesheetRecord r = new TimesheetRecord();
        r.shiftName = shift;
        r.timeBegin = r.timeBeginEarly = begin;
        r.timeEnd = r.timeEndLate = end;
        r.attendanceType = 1;
        r.ipType = 8;
        return r;
    }

    private static JsonObject call(String path, String body, String token) throws Exception {
        return TestServer.call(T + path, body, "token-employee", token).json();
    }

    /**
     * Every owner call logs in again to get a new token-owner.
     */
    private static JsonObject owner(String path, String body) throws Exception {
        return TestServer.call(T + path, body, "token-owner", TestServer.ownerToken()).json();
    }

    private static String message(JsonObject o) {
        return o.get("message").getAsString();
    }

    @Test
    void checkinCheckoutStatusAndToday() throws Exception {
        String t = worker("tt-ivy");
        // Status lists only the record whose window holds now. Earlier, which ended two hours ago,
        // is left out, so one record is shown.
        JsonObject status = call("status", null, t).getAsJsonObject("data");
        assertFalse(status.get("checkedIn").getAsBoolean());
        assertEquals("Now", status.getAsJsonArray("records").get(0).getAsJsonObject().get("shiftName").getAsString());
        assertEquals(1, status.getAsJsonArray("records").size());
        // Checking out before any check-in is refused.
        assertEquals("NotExist", message(call("checkout", "{}", t)));

        assertTrue(call("checkin", "{\"deviceType\":10,\"latitude\":10.5}", t).getAsJsonObject("data").get("success").getAsBoolean());
        // A second check-in on the same record is refused.
        assertEquals("Existed", message(call("checkin", "{}", t)));
        assertTrue(call("status", null, t).getAsJsonObject("data").get("checkedIn").getAsBoolean());
        assertTrue(call("checkout", "{\"deviceType\":10}", t).getAsJsonObject("data").get("success").getAsBoolean());
        assertFalse(call("status", null, t).getAsJsonObject("data").get("checkedIn").getAsBoolean());

        // Today's entry keeps the device type from the check-in body and the caller's address,
        // which is loopback because TestServer connects to 127.0.0.1.
        JsonObject now = call("today", null, t).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(10, now.get("deviceTypeIn").getAsInt());
        assertEquals("127.0.0.1", now.get("checkinIP").getAsString());

        EmployeeTest.employee("tt-kim", 0);
        // A new employee with no timesheet records has nothing to check in to.
        assertEquals("Not Found", message(call("checkin", "{}", EmployeeTest.login("tt-kim"))));
        assertEquals("Out of size", message(owner("status?employeeID=0", null)));
    }

    @Test
    void recordsReportAndReason() throws Exception {
        String t = worker("tt-jon");
        long month = System.currentTimeMillis();
        assertEquals(2, call("record-list?timeOfMonth=" + month, null, t).getAsJsonArray("data").size());
        // IDs follow insertion order: Now was inserted first as ID 0, so ID 1 is Earlier.
        assertEquals("Earlier", call("record?timeOfMonth=" + month + "&timesheetID=1", null, t).getAsJsonObject("data").get("shiftName").getAsString());
        assertEquals("Not Found", message(call("record?timeOfMonth=" + month + "&timesheetID=5", null, t)));

        // Sets leave and late types and a reason on record 0. The read-back shows the reason under
        // reasonLateOrLeave.
        assertEquals(1, call("update", "{\"timeOfMonth\":" + month + ",\"timesheetID\":0,\"leaveType\":1,\"lateType\":2,\"reason\":\"traffic\"}", t).get("status").getAsInt());
        JsonObject r = call("record?timeOfMonth=" + month + "&timesheetID=0", null, t).getAsJsonObject("data");
        assertEquals("traffic", r.get("reasonLateOrLeave").getAsString());
        assertEquals(2, r.get("lateType").getAsInt());
        assertEquals("NotExist", message(call("update", "{\"timeOfMonth\":" + month + ",\"timesheetID\":9}", t)));

        // Checking in and out at once turns record Now into a worked example. Check-in at about
        // now is after its begin of now minus 1 h, so it counts as late. Check-out at about now is
        // before its end of now plus 1 h, so it counts as leaving early. Earlier was never
        // checked, so it counts as absent. That gives 2 shifts, 1 attended, 1 late, 1 leave-early
        // and 1 absent.
        call("checkin", "{}", t);
        call("checkout", "{}", t);
        JsonObject report = call("report?timeOfMonth=" + month, null, t).getAsJsonObject("data");
        assertEquals(2, report.get("shifts").getAsInt());
        assertEquals(1, report.get("attended").getAsInt());
        assertEquals(1, report.get("late").getAsInt());
        assertEquals(1, report.get("leaveEarly").getAsInt());
        assertEquals(1, report.get("absent").getAsInt());
    }

    @Test
    void managersQueryOthersAndTokenWinsOverEmployeeID() throws Exception {
        String t = worker("tt-lea");
        // Lea's ID is taken from her own status record rather than from the helper's return value.
        int lea = call("status", null, t).getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("employeeID").getAsInt();
        int other = EmployeeTest.employee("tt-max", 0);
        String max = EmployeeTest.login("tt-max");
        // With max's token the employeeID parameter is ignored. Max's own empty list is returned,
        // and test-employee reports max's ID, not lea's.
        assertEquals(0, call("record-list?employeeID=" + lea + "&timeOfMonth=" + System.currentTimeMillis(), null, max).getAsJsonArray("data").size());
        assertEquals(other, call("test-employee?employeeID=" + lea, null, max).getAsJsonObject("data").get("employeeID").getAsInt());

        long month = System.currentTimeMillis();
        // A plain employee may not query another employee or the whole company.
        assertEquals("Permission denied", message(call("query?employeeID=" + lea + "&timeOfMonth=" + month, null, max)));
        assertEquals("Permission denied", message(call("query-all?timeOfMonth=" + month, null, max)));
        // Only after this employee is created with Codec.P1 do query and query-all succeed.
        EmployeeTest.employee("tt-boss", Codec.P1);
        String boss = EmployeeTest.login("tt-boss");
        assertEquals(2, call("query?employeeID=" + lea + "&timeOfMonth=" + month, null, boss).getAsJsonArray("data").size());
        assertEquals("Out of size", message(call("query?employeeID=9999&timeOfMonth=" + month, null, boss)));
        JsonArray all = call("query-all?timeOfMonth=" + month, null, boss).getAsJsonArray("data");
        assertTrue(all.asList().stream().anyMatch(e -> e.getAsJsonObject().get("employeeID").getAsInt() == lea));
    }

    @Test
    void testJobsSettingsAndDevices() throws Exception {
        String t = worker("tt-ned");
        int ned = call("status", null, t).getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("employeeID").getAsInt();
        // The owner's test job checks the employee in, which status then reports as checkedIn.
        assertTrue(owner("test", "{\"employeeID\":" + ned + "}").getAsJsonObject("data").get("success").getAsBoolean());
        assertTrue(call("status", null, t).getAsJsonObject("data").get("checkedIn").getAsBoolean());
        assertEquals("Out of size", message(owner("test", "{\"employeeID\":0}")));

        // The picture flag is set directly in the employee database. The owner's test-employee
        // call must reflect it.
        BaseService.employeeDb.setCheckinWithPictureFlag(ned, true);
        assertTrue(owner("test-employee?employeeID=" + ned, null).getAsJsonObject("data").get("flagCheckinWithPicture").getAsBoolean());
        assertEquals("Out of size", message(owner("test-employee?employeeID=99999", null)));

        // An identifier with no registered device gives an error reply without data. Once device
        // 77 is written into slot 1, its stored info is returned.
        assertFalse(call("test-device?checkIdentifier=5", null, t).has("data"));
        BaseService.employeeDb.setDeviceRecord(ned, 1, 77L, "Pixel 8");
        assertEquals("Pixel 8", call("test-device?checkIdentifier=77", null, t).get("data").getAsString());
        assertEquals("Permission denied", message(call("test-device?checkIdentifier=5", null, t)));

        // CheckinRestrictions is a single shared instance, so its coordinates are saved before the
        // swap and restored after. Otherwise the change would leak into other tests.
        CheckinRestrictions rules = CheckinRestrictions.getInstance();
        CheckinCoordinate[] before = rules.allowedCoordinates;
        rules.saveCoordinates(new CheckinCoordinate[] {new CheckinCoordinate()});
        JsonObject config = call("config", null, t);
        assertEquals(1, config.getAsJsonObject("data").getAsJsonArray("coordinate").size());
        // checkin-settings must return exactly the same JSON as config.
        assertEquals(config, call("checkin-settings", null, t));
        rules.saveCoordinates(before);
    }
}
