/*
 * End-to-end checks of the leave endpoints under api/hrm/leave/. staff() makes an employee with
 * three timesheet records today and a leave allowance. request() files a leave against one of
 * those records for the month of NOW, and leave() reads a single leave back. Employee calls go out
 * with the employee token kind, while owner() fetches a new owner token for each call. The tests
 * cover duplicate and file requests, HR edits, the four reply stages, status changes, how approval
 * affects the allowance and the timesheet, bulk allowance changes, and attachments.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

class LeaveTest {
    private static final String L = "api/hrm/leave/";
    /**
     * NOW is taken once when the class loads, and DAY is the start of that day, so every request
     * and query refers to the same day, month and year.
     */
    private static final long NOW = System.currentTimeMillis(), DAY = TimeUtils.startOfDay(NOW);

    private static JsonObject call(String path, String body, String token) throws Exception {
        // Always parses JSON; reads of file bodies go through TestServer.call directly.
        return TestServer.call(path, body, "token-employee", token).json();
    }

    private static JsonObject owner(String path, String body) throws Exception {
        // Fetches the owner token on every call instead of caching it.
        return TestServer.call(path, body, "token-owner", TestServer.ownerToken()).json();
    }

    private static String message(JsonObject answer) {
        // Throws if the answer has no message field, so use it only where an error text is
        // expected.
        return answer.get("message").getAsString();
    }

    /** An employee with allowance 1.5 and three 2-hour timesheet records today (ids 0, 1, 2). */
    private static int staff(String name) throws Exception {
        int id = EmployeeTest.employee(name, 0);
        for (int k = 0; k < 3; k++) {
            // Worked example: k = 0 covers DAY to DAY+2h, k = 1 covers DAY+3h to DAY+5h, and k = 2
            // covers DAY+6h to DAY+8h; the early and late bounds equal the shift bounds.
            long b = DAY + k * 3 * 3600000L, e = b + 2 * 3600000L;
            assertEquals(1, owner("api/hrm/shifts/timesheet/insert", "{\"employeeID\":" + id + ",\"timesheet\":{\"shiftName\":\"L" + k + "\",\"timeBegin\":" + b
                    + ",\"timeEnd\":" + e + ",\"timeBeginEarly\":" + b + ",\"timeEndLate\":" + e + "}}").get("status").getAsInt());
        }
        // Gives the employee 1.5 days of allowance out of a maximum of 12, which the approval test
        // relies on.
        assertEquals(1, owner(L + "allowance/set", "{\"employeeID\":" + id + ",\"maxLeaveAllowance\":12,\"leaveAllowance\":1.5}").get("status").getAsInt());
        return id;
    }

    private static JsonObject request(String token, int timesheetID, float days, int type, String reason) throws Exception {
        // Every request covers DAY to DAY+1h; days is a float, so 1 is sent as 1.0.
        return call(L + "request", "{\"leaveAllowance\":" + days + ",\"timeOfMonth\":" + NOW + ",\"timesheetID\":" + timesheetID + ",\"reason\":\"" + reason
                + "\",\"leaveType\":" + type + ",\"timeBegin\":" + DAY + ",\"timeEnd\":" + (DAY + 3600000) + "}", token);
    }

    private static JsonObject leave(String token, int leaveID) throws Exception {
        // %5B and %5D are URL-encoded brackets, so listLeaveID is the JSON array [leaveID].
        return call(L + "query?timeOfYear=" + NOW + "&listLeaveID=%5B" + leaveID + "%5D", null, token).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    void requestEditAndReview() throws Exception {
        staff("leave-amy");
        // hrm holds Codec.P0 and clerk holds no permission; ProposalTest supplies both tokens.
        String amy = EmployeeTest.login("leave-amy"), hrm = ProposalTest.employeeToken(Codec.P0), clerk = ProposalTest.employeeToken(0);
        int id = request(amy, 0, 1, 1, "wedding").get("data").getAsInt();
        // A second request on the same timesheet record answers data -1 instead of a new id, and
        // it still does after the update.
        assertEquals(-1, request(amy, 0, 1, 1, "again").get("data").getAsInt());
        assertEquals(1, call(L + "update", "{\"leaveID\":" + id + ",\"leaveAllowance\":1,\"timeOfMonth\":" + NOW + ",\"timesheetID\":0,\"reason\":\"wedding, 2 days\",\"leaveType\":1}", amy).get("status").getAsInt());
        assertEquals(-1, request(amy, 0, 1, 1, "again").get("data").getAsInt());
        // Timesheet index 9 does not exist, and the answer is status -128.
        assertEquals(-128, request(amy, 9, 1, 1, "no shift").get("status").getAsInt());
        assertEquals("Invalid", message(call(L + "request", "{\"timeOfMonth\":1000,\"timesheetID\":1,\"leaveType\":1}", amy)));

        // The fields travel in the query string and the body is the attachment, here 0.5 days on
        // timesheet record 1.
        JsonObject withFile = TestServer.call(L + "request-with-file?leaveAllowance=0.5&timesheetID=1&leaveType=1&reason=sick&timeOfMonth=" + NOW, "NOTE", "token-employee", amy).json();
        int sick = withFile.get("data").getAsInt();
        assertEquals("NOTE", TestServer.call(L + "attachment/get?leaveID=" + sick + "&timeOfMonth=" + NOW, null, "token-employee", amy).body());
        // A file request with no body answers "Null".
        assertEquals("Null", message(TestServer.call(L + "request-with-file?timesheetID=2&leaveType=1&timeOfMonth=" + NOW, null, "token-employee", amy).json()));

        // %d is filled with the employee id by formatted(), so one template serves the right,
        // wrong and zero ids below.
        String edit = "{\"leaveID\":" + sick + ",\"employeeID\":%d,\"leaveAllowance\":0.25,\"timeOfMonth\":" + NOW + ",\"timesheetID\":1,\"reason\":\"sick, half\",\"leaveType\":1}";
        int amyID = leave(amy, sick).get("employeeID").getAsInt();
        assertEquals(1, call(L + "update-employee", edit.formatted(amyID), hrm).get("status").getAsInt());
        // With an employee id that does not own the leave, the answer is "Failure"; the same edit
        // by the employee without permission is "Permission denied".
        assertEquals("Failure", message(call(L + "update-employee", edit.formatted(amyID + 1), hrm)));
        assertEquals("Permission denied", message(call(L + "update-employee", edit.formatted(amyID), amy)));

        String reply = "{\"timeOfYear\":" + NOW + ",\"leaveID\":%d,\"reply\":1,\"comment\":\"ok\"}";
        // hrm may answer all four reply stages; the clerk is refused at stages 3 and 4.
        for (int stage = 1; stage <= 4; stage++)
            assertEquals(1, call(L + "reply-" + stage, reply.formatted(sick), hrm).get("status").getAsInt());
        assertEquals("Permission denied", message(call(L + "reply-3", reply.formatted(sick), clerk)));
        assertEquals("Permission denied", message(call(L + "reply-4", reply.formatted(sick), clerk)));
        assertEquals("NotExist", message(call(L + "reply-1", reply.formatted(999), hrm)));
        JsonObject reviewed = leave(amy, sick);
        assertEquals("ok", reviewed.get("leaderComment").getAsString());
        // The allowance is still the 0.25 set by the HR edit, and the reply comment appears as
        // leaderComment.
        assertEquals(0.25, reviewed.get("leaveAllowance").getAsDouble());
        // The employee's own update with employee id 0 answers "Failure".
        assertEquals("Failure", message(call(L + "update", edit.formatted(0), amy)));
    }

    @Test
    void statusApproveAndTimesheet() throws Exception {
        // amyID holds this test's employee id, which the status template sends.
        int amyID = staff("leave-bea");
        String bea = EmployeeTest.login("leave-bea"), hrm = ProposalTest.employeeToken(Codec.P0);
        int first = request(bea, 0, 1, 1, "trip").get("data").getAsInt(), second = request(bea, 1, 1, 1, "more").get("data").getAsInt();
        // Leave type 100 on timesheet record 2 is the unpaid request used below.
        int unpaid = request(bea, 2, 1, 100, "unpaid").get("data").getAsInt();
        String status = "{\"timeOfYear\":" + NOW + ",\"leaveID\":%d,\"status\":%d,\"employeeID\":" + amyID + "}";
        // The employee may set status -1 on their own leave but not 2, which answers "Invalid".
        assertEquals(1, call(L + "status", status.formatted(unpaid, -1), bea).get("status").getAsInt());
        assertEquals("Invalid", message(call(L + "status", status.formatted(unpaid, 2), bea)));
        assertEquals(1, call(L + "reject", status.formatted(unpaid, -2), hrm).get("status").getAsInt());
        // Once hrm has rejected the leave with -2, the employee's status change answers "Failure"
        // and the status stays -2.
        assertEquals("Failure", message(call(L + "status", status.formatted(unpaid, 1), bea)));
        assertEquals(-2, leave(bea, unpaid).get("status").getAsInt());

        // Approving the first 1-day leave takes the allowance from 1.5 to 0.5.
        assertEquals(1, call(L + "approve", status.formatted(first, 2), hrm).get("status").getAsInt());
        // With 0.5 left, approving the second 1-day leave with status 2 answers -128, while status
        // 0 is accepted.
        assertEquals(-128, call(L + "approve", status.formatted(second, 2), hrm).get("status").getAsInt());
        assertEquals(1, call(L + "approve", status.formatted(second, 0), hrm).get("status").getAsInt());
        assertEquals(1, call(L + "approve", status.formatted(unpaid, 2), hrm).get("status").getAsInt());
        // Status 5 is not accepted by approve and answers "Error".
        assertEquals("Error", message(call(L + "approve", status.formatted(first, 5), hrm)));
        assertEquals("NotExist", message(call(L + "approve", status.formatted(999, 0), hrm)));

        JsonObject year = call(L + "my-year?timeOfYear=" + NOW, null, bea).getAsJsonObject("data");
        assertEquals(0.5, year.get("leaveAllowance").getAsDouble());
        JsonArray requests = year.getAsJsonArray("requests");
        // All three requests are listed in the order they were filed.
        assertEquals(3, requests.size());
        assertEquals(2, requests.get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(0, requests.get(1).getAsJsonObject().get("status").getAsInt());
        assertEquals(3, call(L + "list", null, bea).getAsJsonArray("data").size());

        JsonArray sheet = call("api/hrm/shifts/my-timesheet?timeOfMonth=" + NOW, null, bea).getAsJsonArray("data");
        // Timesheet entries follow the order of the records staff() inserted.
        JsonObject day = sheet.get(0).getAsJsonObject(), off = sheet.get(2).getAsJsonObject();
        assertEquals(first, day.get("leaveID").getAsInt());
        assertEquals("trip", day.get("reasonLateOrLeave").getAsString());
        // The approved leave fills its record with the leave id, the reason and a check-in at DAY.
        assertEquals(DAY, day.get("timeCheckIn").getAsLong());
        // Record 1 holds no leave id because the second leave was approved with status 0.
        assertEquals(0, sheet.get(1).getAsJsonObject().get("leaveID").getAsInt());
        assertEquals(100, off.get("leaveType").getAsInt());
        // The unpaid record shows leave type 100 and no check-in time.
        assertEquals(0, off.get("timeCheckIn").getAsLong());
    }

    @Test
    void allowancesAndAttachments() throws Exception {
        int id = staff("leave-cal");
        String cal = EmployeeTest.login("leave-cal"), hrm = ProposalTest.employeeToken(Codec.P0);
        // set-all gives every employee 10 and 2; add-all then adds 1 and 0.5, so this employee
        // reads 11 and 2.5.
        assertEquals(1, call(L + "allowance/set-all", "{\"maxLeaveAllowance\":10,\"leaveAllowance\":2}", hrm).get("status").getAsInt());
        assertEquals(1, call(L + "allowance/add-all", "{\"maxLeaveAllowance\":1,\"leaveAllowance\":0.5}", hrm).get("status").getAsInt());
        JsonObject mine = call(L + "my-year?timeOfYear=" + NOW, null, cal).getAsJsonObject("data");
        assertEquals(11.0, mine.get("maxLeaveAllowance").getAsDouble());
        assertEquals(2.5, mine.get("leaveAllowance").getAsDouble());
        // Employee id 99999 answers "Out of size"; a user without permission may not use add-all.
        assertEquals("Out of size", message(call(L + "allowance/set", "{\"employeeID\":99999,\"leaveAllowance\":1}", hrm)));
        assertEquals("Permission denied", message(call(L + "allowance/add-all", "{\"leaveAllowance\":9}", cal)));
        assertEquals(1, call(L + "allowance/set", "{\"employeeID\":" + id + ",\"maxLeaveAllowance\":3,\"leaveAllowance\":0}", hrm).get("status").getAsInt());
        // The owner can read another employee's year by passing employeeID.
        assertEquals(0.0, owner(L + "my-year?timeOfYear=" + NOW + "&employeeID=" + id, null).getAsJsonObject("data").get("leaveAllowance").getAsDouble());
        // With the allowance set to 0, a paid 1-day request answers status -9.
        assertEquals(-9, request(cal, 0, 1, 1, "none left").get("status").getAsInt());

        // An unpaid request of type 100 is accepted even with no allowance left.
        int leaveID = request(cal, 0, 1, 100, "unpaid").get("data").getAsInt();
        // %s is replaced with set or get, and timeOfMonth and leaveID select the leave.
        String path = L + "attachment/%s?timeOfMonth=" + NOW + "&leaveID=" + leaveID;
        assertEquals(1, TestServer.call(path.formatted("set"), "TICKET", "token-employee", cal).json().get("status").getAsInt());
        assertTrue(leave(cal, leaveID).get("hasAttachment").getAsBoolean());
        assertEquals("TICKET", TestServer.call(path.formatted("get"), null, "token-employee", cal).body());
        // hrm may read the employee's attachment; an employee without permission may neither read
        // nor set it.
        assertEquals("TICKET", TestServer.call(path.formatted("get"), null, "token-employee", hrm).body());
        String plain = ProposalTest.employeeToken(0);
        assertEquals("Permission denied", message(TestServer.call(path.formatted("get"), null, "token-employee", plain).json()));
        assertEquals("Permission denied", message(TestServer.call(path.formatted("set"), "X", "token-employee", plain).json()));
        // An empty body removes the attachment, so the read returns 404 and hasAttachment becomes
        // false.
        assertEquals(1, TestServer.call(path.formatted("set"), "", "token-employee", cal).json().get("status").getAsInt());
        assertEquals(404, TestServer.call(path.formatted("get"), null, "token-employee", cal).code());
        assertFalse(leave(cal, leaveID).get("hasAttachment").getAsBoolean());
    }
}
