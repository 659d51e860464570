/*
 * Drives attendance check-ins end to end. worker() creates an employee, binds device identifier
 * 77, and stores one timesheet record around NOW. check() then calls the shifts check endpoint as
 * that employee, with a chosen client address in x-forwarded-for, and returns the CheckinResult
 * flags that come back. The tests change the shared check-in settings (allowed IPs, coordinates,
 * office password) through the time-tracker and office endpoints between checks. Because those
 * lists are shared, entries are located by content with indexOf, and the IP and coordinate tests
 * remove the entries they add. today() reads back the stored day row so times, addresses and
 * device names can be checked.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class CheckinTest {
    private static final String TT = "api/hrm/time-tracker/";
    /**
     * Read once when the class loads. Every timesheet time and every timeOfDay or timeOfMonth
     * query in the class is placed relative to this one instant.
     */
    private static final long NOW = System.currentTimeMillis();

    /** An employee with check-in device 77 and one timesheet record (id 0) around now. */
    private static int worker(String name, int ipType, boolean coordinates, boolean picture) {
        int id = EmployeeTest.employee(name, 0);
        // Registers device 77 in slot 0 for this employee under the name phone-<name>. Checks send
        // checkIdentifier=77, and the stored name comes back as deviceNameOut.
        BaseService.employeeDb.setDeviceRecord(id, 0, 77L, "phone-" + name);
        TimesheetRecord r = new TimesheetRecord();
        r.shiftName = "Day";
        // The shift runs from one hour before NOW to one hour after, with the early and late
        // windows widened to two hours on each side, so checks made during the test fall inside
        // it.
        r.timeBegin = NOW - 3600000L;
        r.timeEnd = NOW + 3600000L;
        r.timeBeginEarly = NOW - 7200000L;
        r.timeEndLate = NOW + 7200000L;
        r.attendanceType = 1;
        r.ipType = (byte) ipType;
        r.flagCoordinates = coordinates;
        r.isTakePicture = picture;
        // insertTimesheets must report 1. The inserted record is timesheet id 0, the id used by
        // the edit, picture and missed-attendance calls.
        assertEquals(1, DatabaseTimeSheet.getInstance().insertTimesheets(id, NOW, new ArrayList<>(List.of(r)), false));
        return id;
    }

    private static JsonObject call(String path, String body, String... headers) throws Exception {
        return TestServer.call(path, body, headers).json();
    }

    /**
     * Turns a reply into one comparable string: the message when present, otherwise "status N". A
     * reply with neither field throws when getAsInt is called on the missing status.
     */
    private static String result(JsonObject o) {
        return o.has("message") ? o.get("message").getAsString() : "status " + o.get("status").getAsInt();
    }

    /** A check of a client behind a local proxy; the flags of its CheckinResult that are set. */
    private static String check(String token, String clientIp, String query) throws Exception {
        // The client address is passed in x-forwarded-for, so one server can be checked as if
        // called from any address.
        JsonObject r = call("api/hrm/shifts/check?checkIdentifier=77&deviceType=10" + query, null, "token-employee", token, "x-forwarded-for", clientIp);
        StringBuilder flags = new StringBuilder();
        // Appends the name of each true field, followed by a space, in the data object's order;
        // trim drops the last space. With no true field the result is "".
        r.getAsJsonObject("data").entrySet().forEach(e -> flags.append(e.getValue().getAsBoolean() ? e.getKey() + " " : ""));
        return flags.toString().trim();
    }

    private static JsonObject today(int id) throws Exception {
        // Reads the day view for NOW with an owner token and returns this employee's row, or null
        // when there is none.
        for (JsonElement e : call("api/hrm/shifts/timesheet-day?timeOfDay=" + NOW, null, "token-owner", TestServer.ownerToken()).getAsJsonArray("data"))
            if (e.getAsJsonObject().get("employeeID").getAsInt() == id)
                return e.getAsJsonObject();
        return null;
    }

    private static int indexOf(String list, String text) throws Exception {
        // Returns the position of the first entry whose JSON text contains the given text, or -1.
        // The positions feed the index field of the update and remove calls.
        JsonArray items = call(TT + list + "/get", null, "token-owner", TestServer.ownerToken()).getAsJsonArray("data");
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).toString().contains(text))
                return i;
        return -1;
    }

    @Test
    void checkInAndOutFollowTheIpList() throws Exception {
        String owner = TestServer.ownerToken();
        int ann = worker("ck-ann", 4, false, false);
        String token = EmployeeTest.login("ck-ann");
        // Before any address is allowed, the check under ipType 4 returns ipRestrictionRequired,
        // here with a two-address forwarded chain.
        assertEquals("ipRestrictionRequired", check(token, "10.1.1.1, 203.0.113.7", ""));
        // A checkIdentifier other than the registered 77 is refused outright.
        assertEquals("Permission denied", result(call("api/hrm/shifts/check?checkIdentifier=5", null, "token-employee", token)));
        EmployeeTest.employee("ck-none", 0);
        // An employee with no timesheet gets a data object with no true flag at all.
        assertEquals("", check(EmployeeTest.login("ck-none"), "203.0.113.7", ""), "no shift: nothing set");

        EmployeeTest.employee("ck-boss", Codec.P1);
        String manager = EmployeeTest.login("ck-boss");
        // Adding an allowed IP works for the employee created with Codec.P1 as well as for the
        // owner. A duplicate gives Existed, and a value that is not an address gives Invalid.
        assertEquals("status 1", result(call(TT + "config-checkin-ip/add", "{\"ip\":\"203.0.113.7\"}", "token-employee", manager)));
        assertEquals("status 1", result(call(TT + "config-checkin-ip/add", "{\"ip\":\"198.51.100.30\"}", "token-owner", owner)));
        assertEquals("Existed", result(call(TT + "config-checkin-ip/add", "{\"ip\":\"203.0.113.7\"}", "token-owner", owner)));
        assertEquals("Invalid", result(call(TT + "config-checkin-ip/add", "{\"ip\":\"office\"}", "token-owner", owner)));

        // Two checks in a row record check-in and then check-out. The 5 ms sleep keeps the
        // check-out time strictly later than check-in, as asserted next.
        assertEquals("success", check(token, "203.0.113.7", ""));
        Thread.sleep(5);
        assertEquals("success", check(token, "203.0.113.7", ""));
        JsonObject day = today(ann);
        assertTrue(day.get("timeCheckIn").getAsLong() >= NOW && day.get("timeCheckOut").getAsLong() > day.get("timeCheckIn").getAsLong());
        // The stored check-in address is the forwarded client address, and the check-out device
        // name is the one worker() registered.
        assertEquals("203.0.113.7 phone-ck-ann", day.get("checkinIP").getAsString() + " " + day.get("deviceNameOut").getAsString());

        // Indexes are looked up rather than assumed, because the list may already hold entries
        // from other tests.
        int first = indexOf("config-checkin-ip", "203.0.113.7"), second = indexOf("config-checkin-ip", "198.51.100.30");
        // Updating the second entry to an address the list already holds gives Existed. Index 99
        // is past the end and gives Out of size.
        assertEquals("Existed", result(call(TT + "config-checkin-ip/update", "{\"index\":" + second + ",\"ip\":\"203.0.113.7\"}", "token-owner", owner)));
        assertEquals("Out of size", result(call(TT + "config-checkin-ip/update", "{\"index\":99,\"ip\":\"192.0.2.9\"}", "token-owner", owner)));
        assertEquals("status 1", result(call(TT + "config-checkin-ip/update", "{\"index\":" + second + ",\"ip\":\"192.0.2.9\"}", "token-owner", owner)));
        assertEquals("status 1", result(call(TT + "config-checkin-ip/remove", "{\"index\":" + first + "}", "token-owner", owner)));
        assertEquals(-1, indexOf("config-checkin-ip", "203.0.113.7"));
        worker("ck-ben", 4, false, false);
        assertEquals("ipRestrictionRequired", check(EmployeeTest.login("ck-ben"), "203.0.113.7", ""), "a removed address is refused");
        assertEquals("success", check(EmployeeTest.login("ck-ben"), "192.0.2.9", ""), "an updated address is allowed");
        // Removes the updated address so the shared list is left without this test's entries.
        call(TT + "config-checkin-ip/remove", "{\"index\":" + indexOf("config-checkin-ip", "192.0.2.9") + "}", "token-owner", owner);
    }

    @Test
    void coordinatesLimitWhereCheckInsComeFrom() throws Exception {
        String owner = TestServer.ownerToken();
        worker("ck-cat", 8, true, false);
        String token = EmployeeTest.login("ck-cat");
        // near is 0.0004° of latitude north of the place added below (about 45 m, inside R 150).
        // far is 0.009° north (about 1 km, outside it).
        String near = "&latitude=10.7773&longitude=106.7009", far = "&latitude=10.7859&longitude=106.7009";
        // With coordinates required and no place configured, the check returns coordinateRequired
        // even for the near position.
        assertEquals("coordinateRequired", check(token, "203.0.113.50", near), "no place set up");
        assertEquals("status 1", result(call(TT + "config-checkin-coordinate/add", "{\"latitude\":21.0285,\"longitude\":105.8542,\"R\":300}", "token-owner", owner)));
        assertEquals("status 1", result(call(TT + "config-checkin-coordinate/add", "{\"latitude\":10.7769,\"longitude\":106.7009,\"R\":150}", "token-owner", owner)));
        // A radius of 0 is rejected.
        assertEquals("Invalid", result(call(TT + "config-checkin-coordinate/add", "{\"latitude\":10.7,\"longitude\":106.7,\"R\":0}", "token-owner", owner)));
        assertEquals("coordinateRequired", check(token, "203.0.113.50", far), "1 km away");
        assertEquals("success", check(token, "203.0.113.50", near), "50 m away");

        int hanoi = indexOf("config-checkin-coordinate", "21.0285"), saigon = indexOf("config-checkin-coordinate", "10.7769");
        // Moving the second place onto far with R 100 puts far 0 m from it, so the same far check
        // now succeeds after the first place is removed.
        assertEquals("status 1", result(call(TT + "config-checkin-coordinate/update", "{\"index\":" + saigon + ",\"latitude\":10.7859,\"longitude\":106.7009,\"R\":100}", "token-owner", owner)));
        assertEquals("status 1", result(call(TT + "config-checkin-coordinate/remove", "{\"index\":" + hanoi + "}", "token-owner", owner)));
        assertEquals(-1, indexOf("config-checkin-coordinate", "21.0285"));
        assertEquals("success", check(token, "203.0.113.50", far), "the moved place");
        // Index -1 is rejected as Out of size.
        assertEquals("Out of size", result(call(TT + "config-checkin-coordinate/remove", "{\"index\":-1}", "token-owner", owner)));
        // Removes the moved place so no coordinate entry from this test remains.
        call(TT + "config-checkin-coordinate/remove", "{\"index\":" + indexOf("config-checkin-coordinate", "10.7859") + "}", "token-owner", owner);
    }

    @Test
    void officeCommitOpensTheLanRule() throws Exception {
        String owner = TestServer.ownerToken();
        worker("ck-dan", 2, false, false);
        String token = EmployeeTest.login("ck-dan");
        assertEquals("success", check(token, "192.168.1.20", ""), "a local address is the LAN");
        assertEquals("ipRestrictionRequired", check(token, "198.51.100.9", ""));
        // Commit sends no token: the caller is known only by the forwarded address and the
        // password. Before a password is set, commit answers disabled even for an empty password.
        assertEquals("disabled", result(call("api/hrm/office/commit", "{\"password\":\"\"}", "x-forwarded-for", "198.51.100.9")));
        assertEquals("Permission denied", result(call("api/hrm/office/set-password", "{\"password\":\"o-pw\"}", "token-employee", token)));
        assertEquals("status 1", result(call("api/hrm/office/set-password", "{\"password\":\"o-pw\"}", "token-owner", owner)));
        // The password set by the owner is stored in the server config that TestServer.config()
        // reads.
        assertEquals("o-pw", TestServer.config().get("officePassword").getAsString());
        assertEquals("Invalid", result(call("api/hrm/office/commit", "{\"password\":\"no\"}", "x-forwarded-for", "198.51.100.9")));
        // A commit with the right password returns the address it recorded.
        assertEquals("198.51.100.9", call("api/hrm/office/commit", "{\"password\":\"o-pw\"}", "x-forwarded-for", "198.51.100.9").get("data").getAsString());
        // An IPv6 commit is recorded as its /64 network: 2001:db8:5:6::1 becomes
        // 2001:db8:5:6:0:0:0:0/64, as the view below shows.
        call("api/hrm/office/commit", "{\"password\":\"o-pw\"}", "x-forwarded-for", "2001:db8:5:6::1");
        JsonObject view = call("api/hrm/office/view", null, "token-owner", owner).getAsJsonObject("data");
        assertTrue(view.has("198.51.100.9") && view.has("2001:db8:5:6:0:0:0:0/64"), view.toString());
        assertEquals("success", check(token, "198.51.100.9", ""));
        // 2001:db8:5:6::99 shares the first four 16-bit groups with the committed network and
        // passes. 2001:db8:5:7::99 differs in the fourth group and is refused.
        assertEquals("success", check(token, "2001:db8:5:6::99", ""), "same /64");
        assertEquals("ipRestrictionRequired", check(token, "2001:db8:5:7::99", ""));
    }

    @Test
    void checkWithPicture() throws Exception {
        int id = worker("ck-eve", 8, false, true);
        String token = EmployeeTest.login("ck-eve");
        // With isTakePicture set, a plain check returns pictureVerificationRequired instead of
        // recording.
        assertEquals("pictureVerificationRequired", check(token, "203.0.113.60", ""));
        // An empty picture body is Invalid and records nothing, so the next picture still counts
        // as the check-in.
        assertEquals("Invalid", result(call("api/hrm/shifts/check-picture?checkIdentifier=77", "", "token-employee", token)));
        assertTrue(call("api/hrm/shifts/check-picture?checkIdentifier=77", "PIC-IN", "token-employee", token).getAsJsonObject("data").get("success").getAsBoolean());
        assertTrue(call("api/hrm/shifts/check-picture?checkIdentifier=77", "PIC-OUT", "token-employee", token).getAsJsonObject("data").get("success").getAsBoolean());
        // Pictures are looked up by employee, month and timesheet id. Timesheet 1 does not exist,
        // which gives HTTP 404.
        String q = "?employeeID=" + id + "&timeOfMonth=" + NOW + "&timesheetID=0";
        assertEquals("PIC-IN", TestServer.call("api/hrm/shifts/picture-checkin" + q, null, "token-employee", token).body());
        assertEquals("PIC-OUT", TestServer.call("api/hrm/shifts/picture-checkout" + q, null, "token-employee", token).body());
        assertEquals(404, TestServer.call("api/hrm/shifts/picture-checkout" + q.replace("timesheetID=0", "timesheetID=1"), null, "token-employee", token).code());
    }

    @Test
    void editAndMissedAttendance() throws Exception {
        String owner = TestServer.ownerToken();
        int fay = worker("ck-fay", 8, false, false), gil = worker("ck-gil", 8, false, false);
        String token = EmployeeTest.login("ck-fay");
        // Template for owner edits of gil's timesheet. Check-in and check-out are millisecond
        // times filled in with %d.
        String edit = "{\"employeeID\":" + gil + ",\"timeOfMonth\":" + NOW + ",\"timesheetID\":%d,\"checkin\":%d,\"checkout\":%d}";
        // A check-in 10 minutes and a check-out 1 minute before NOW are accepted, and the
        // check-out is stored exactly as given.
        assertEquals("status 1", result(call(TT + "edit", String.format(edit, 0, NOW - 600000, NOW - 60000), "token-owner", owner)));
        assertEquals(NOW - 60000, today(gil).get("timeCheckOut").getAsLong());
        // A check-in later than the check-out (NOW against NOW - 60000) is Invalid, and timesheet
        // 3 does not exist.
        assertEquals("Invalid", result(call(TT + "edit", String.format(edit, 0, NOW, NOW - 60000), "token-owner", owner)));
        assertEquals("NotExist", result(call(TT + "edit", String.format(edit, 3, NOW - 600000, NOW), "token-owner", owner)));

        String m = TT + "missed-attendance/", ask = "{\"timeOfMonth\":" + NOW + ",\"timesheetID\":%d,\"timeCheckIn\":%d,\"reason\":\"flat battery\"}";
        // NOW + 9000000 is 2.5 hours after NOW, past both timeEnd (+1 h) and timeEndLate (+2 h) of
        // the worker's shift, and is refused.
        assertEquals("Invalid", result(call(m + "request", String.format(ask, 0, NOW + 9000000), "token-employee", token)), "outside the shift");
        assertEquals("NotExist", result(call(m + "request", String.format(ask, 1, NOW - 600000), "token-employee", token)));
        int id = call(m + "request", String.format(ask, 0, NOW - 600000), "token-employee", token).get("data").getAsInt();
        // A second request for the same timesheet by the same employee gives Existed, but gil may
        // file his own. The returned ids index the month's request list.
        assertEquals("Existed", result(call(m + "request", String.format(ask, 0, NOW - 500000), "token-employee", token)));
        int other = call(m + "request", String.format(ask, 0, NOW - 500000), "token-employee", EmployeeTest.login("ck-gil")).get("data").getAsInt();
        assertEquals("Permission denied", result(call(m + "query?timeOfMonth=" + NOW, null, "token-employee", token)));
        // Only the owner may query. The list is indexed by request id, so get(id) returns fay's
        // request with her reason.
        JsonObject asked = call(m + "query?timeOfMonth=" + NOW, null, "token-owner", owner).getAsJsonArray("data").get(id).getAsJsonObject();
        assertEquals(fay + " flat battery", asked.get("employeeID").getAsInt() + " " + asked.get("reason").getAsString());

        String decide = "{\"timeOfMonth\":" + NOW + ",\"id\":%d,\"status\":%d}";
        // Status 5 is rejected. Status 1 approves the request and writes the requested check-in,
        // NOW - 600000, into fay's row.
        assertEquals("Invalid", result(call(m + "update", String.format(decide, id, 5), "token-owner", owner)));
        assertEquals("status 1", result(call(m + "update", String.format(decide, id, 1), "token-owner", owner)));
        assertEquals(NOW - 600000, today(fay).get("timeCheckIn").getAsLong());
        // A request that has already been decided cannot be decided again.
        assertEquals("Existed", result(call(m + "update", String.format(decide, id, 2), "token-owner", owner)));
        assertEquals("status 1", result(call(m + "update", String.format(decide, other, 2), "token-owner", owner)));
        // Rejecting gil's request, which asked for NOW - 500000, leaves the NOW - 600000 check-in
        // set by the owner edit above. The request's status then reads 2.
        assertEquals(NOW - 600000, today(gil).get("timeCheckIn").getAsLong(), "a rejected request leaves the time");
        assertEquals(2, call(m + "query?timeOfMonth=" + NOW, null, "token-owner", owner).getAsJsonArray("data").get(other).getAsJsonObject().get("status").getAsInt());
    }
}
