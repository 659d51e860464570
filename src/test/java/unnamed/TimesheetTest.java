/*
 * Exercises the timesheet endpoints under the shifts path: month, day and whole-company fills;
 * single-record insert, edit and delete; reports; late-or-leave marks; attendance pay; and monthly
 * files. Dates are built with day in the system zone, and shift times are offsets in hours from
 * those midnights. Each test creates its own employees and picks a month used by no other test, so
 * counts can be asserted exactly. A token prefixed with "owner:" is sent as token-owner and any
 * other token as token-employee.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.RandomAccessFile;
import java.time.LocalDate;
import java.time.ZoneId;
import org.junit.jupiter.api.Test;

class TimesheetTest {
    private static final String S = "api/hrm/shifts/";
    private static final long H = 3_600_000L;

    /** Midnight of a day in the zone the fill jobs use. */
    private static long day(int y, int m, int d) {
        return LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * The "owner:" prefix is six characters long, which is why substring(6) leaves just the owner
     * token.
     */
    private static JsonObject call(String path, String body, String token) throws Exception {
        return TestServer.call(S + path, body, token.startsWith("owner:") ? "token-owner" : "token-employee",
                token.startsWith("owner:") ? token.substring(6) : token).json();
    }

    private static String owner() throws Exception {
        return "owner:" + TestServer.ownerToken();
    }

    /**
     * Returns the named numeric fields of a report's data in the order asked. This lets one
     * assertArrayEquals check several totals at once.
     */
    private static long[] sums(JsonObject report, String... keys) {
        long[] values = new long[keys.length];
        for (int i = 0; i < keys.length; i++) values[i] = report.getAsJsonObject("data").get(keys[i]).getAsLong();
        return values;
    }

    /**
     * Builds one record JSON whose early window opens half an hour before begin and whose late
     * window closes half an hour after end. It uses salary coefficient 2 and bonus 5. The more
     * text is placed just before the closing brace, so it must start with a comma or be empty.
     */
    private static String record(long begin, long end, String more) {
        return "{\"shiftName\":\"T\",\"timeBegin\":" + begin + ",\"timeEnd\":" + end + ",\"timeBeginEarly\":" + (begin - H / 2)
                + ",\"timeEndLate\":" + (end + H / 2) + ",\"coefficientsSalary\":2,\"bonus\":5" + more + "}";
    }

    @Test
    void fillSkipsHolidaysAndListsReadTheMonthBack() throws Exception {
        String owner = owner();
        int a = EmployeeTest.employee("ts-ann", 0), b = EmployeeTest.employee("ts-bob", 0);
        EmployeeTest.employee("ts-mgr", Codec.P1);
        String mgr = EmployeeTest.login("ts-mgr"), ann = EmployeeTest.login("ts-ann");
        // nanoTime makes the template name unique, since templates persist on the shared server.
        String name = "TT-" + System.nanoTime();
        String weekday = "[{\"timeBegin\":" + 8 * H + ",\"timeEnd\":" + 12 * H + "}]";
        assertEquals(1, call("schedule/insert", "{\"workSchedule\":{\"shiftName\":\"" + name + "\",\"listMonday\":" + weekday
                + ",\"listTuesday\":" + weekday + ",\"listWednesday\":" + weekday + ",\"listThursday\":" + weekday
                + ",\"listFriday\":" + weekday + "}}", owner).get("status").getAsInt());
        // A one-day holiday on a weekday of the fill month: begin at its midnight, end 1 ms before
        // the next.
        assertEquals(1, call("holidays/set", "{\"timeBegin\":" + day(2030, 3, 6) + ",\"timeEnd\":" + (day(2030, 3, 7) - 1) + "}", owner).get("status").getAsInt());
        // Counts Monday to Friday, days 1 to 5 of getDayOfWeek. For example, a 31-day month that
        // starts on a Friday has 21 weekdays. The holiday removes one, so 20 records are expected.
        int weekdays = 0;
        for (LocalDate d = LocalDate.of(2030, 3, 1); d.getMonthValue() == 3; d = d.plusDays(1))
            weekdays += d.getDayOfWeek().getValue() <= 5 ? 1 : 0;

        String fill = "{\"employeeID\":" + a + ",\"shiftName\":\"" + name + "\",\"timeOfMonth\":" + day(2030, 3, 15) + "}";
        // The same fill is expected to return 2 the first time and 0 when repeated.
        assertEquals(2, call("timesheet/fill-1-month", fill, mgr).get("data").getAsInt());
        assertEquals(0, call("timesheet/fill-1-month", fill, mgr).get("data").getAsInt());
        JsonArray month = call("timesheet?employeeID=" + a + "&timeOfMonth=" + day(2030, 3, 1), null, mgr).getAsJsonArray("data");
        assertEquals(weekdays - 1, month.size());
        assertEquals(weekdays - 1, call("my-timesheet?timeOfMonth=" + day(2030, 3, 1), null, ann).getAsJsonArray("data").size());
        // The first record falls on the month's first day at 08:00, the begin of the weekday
        // window.
        assertEquals(day(2030, 3, 1) + 8 * H, month.get(0).getAsJsonObject().get("timeBegin").getAsLong());

        String some = "{\"employeeID\":" + b + ",\"shiftName\":\"" + name + "\",\"numberDay\":3,\"timeOfDate\":";
        // Fills three days from the given date for employee b. The day list below shows a and b on
        // the second of those days.
        assertEquals(1, call("timesheet/fill-some-days", some + day(2030, 3, 11) + "}", mgr).get("data").getAsInt());
        // With a date in an earlier year the manager's request is refused with "only Owner!".
        assertEquals("only Owner!", call("timesheet/fill-some-days", some + day(2020, 3, 4) + "}", mgr).get("message").getAsString());
        assertEquals("Permission denied", call("timesheet/fill-some-days", some + day(2030, 3, 11) + "}", ann).get("message").getAsString());
        assertEquals("Invalid", call("timesheet/fill-some-days", "{\"employeeID\":99999,\"shiftName\":\"" + name + "\",\"numberDay\":3,\"timeOfDate\":" + day(2030, 3, 11) + "}", mgr).get("message").getAsString());
        String dayList = call("timesheet-day?timeOfDay=" + day(2030, 3, 12), null, ann).getAsJsonArray("data").toString();
        assertTrue(dayList.contains("\"employeeID\":" + a + ",") && dayList.contains("\"employeeID\":" + b + ","));

        String oneDay = "{\"shiftName\":\"Extra\",\"timeBegin\":" + (day(2031, 5, 2) + 9 * H) + ",\"timeEnd\":" + (day(2031, 5, 2) + 10 * H);
        // An early bound after the shift's begin is refused. With early and late equal to begin
        // and end the request is accepted.
        assertEquals("Invalid", call("timesheet/fill-1-day-all", oneDay + ",\"timeBeginEarly\":" + (day(2031, 5, 2) + 10 * H) + "}", owner).get("message").getAsString());
        assertEquals(1, call("timesheet/fill-1-day-all", oneDay + ",\"timeBeginEarly\":" + (day(2031, 5, 2) + 9 * H) + ",\"timeEndLate\":" + (day(2031, 5, 2) + 10 * H) + "}", owner).get("status").getAsInt());
        assertEquals(1, call("employee/set-shiftwork", "{\"employeeID\":" + b + ",\"shiftWork\":\"" + name + "\"}", owner).get("status").getAsInt());
        assertEquals(1, call("timesheet/fill-1-month-all", "{\"timeOfMonth\":" + day(2031, 5, 1) + "}", owner).get("status").getAsInt());
        String all = call("timesheet-all?timeOfMonth=" + day(2031, 5, 1), null, mgr).getAsJsonArray("data").toString();
        assertTrue(all.contains("\"employeeID\":" + a + ",") && all.contains("\"shiftName\":\"" + name + "\""));
        // The bulk delete reports how many were removed. At least a's and b's months were filled
        // by fill-1-month-all.
        assertTrue(call("timesheet/delete-all-employees-month", "{\"timeOfMonth\":" + day(2031, 5, 1) + "}", mgr).get("data").getAsInt() >= 2);
        assertEquals(0, call("timesheet-all?timeOfMonth=" + day(2031, 5, 1), null, mgr).getAsJsonArray("data").size());
    }

    @Test
    void insertEditDeleteShowInTheReport() throws Exception {
        String owner = owner();
        int e = EmployeeTest.employee("ts-eve", 0);
        EmployeeTest.employee("ts-boss", Codec.P0);
        String boss = EmployeeTest.login("ts-boss");
        long d = day(2030, 7, 3), month = day(2030, 7, 1);
        String ins = "{\"employeeID\":" + e + ",\"timesheet\":";
        // Check-in is 20 minutes (H / 3) after a 9:00 begin and check-out 10 minutes (H / 6)
        // before a 17:00 end, with a 12:00 to 13:00 break.
        String checked = ",\"timeCheckIn\":" + (d + 9 * H + H / 3) + ",\"timeCheckOut\":" + (d + 17 * H - H / 6)
                + ",\"breakTimeBegin\":" + (d + 12 * H) + ",\"breakTimeEnd\":" + (d + 13 * H);
        assertEquals(1, call("timesheet/insert", ins + record(d + 9 * H, d + 17 * H, checked) + "}", boss).get("data").getAsInt());
        // A record overlapping the 9 to 17 shift is not inserted, so data is 0. The later 18 to 20
        // record is inserted.
        assertEquals(0, call("timesheet/insert", ins + record(d + 10 * H, d + 11 * H, "") + "}", boss).get("data").getAsInt());
        assertEquals(1, call("timesheet/insert", ins + record(d + 18 * H, d + 20 * H, "") + "}", boss).get("data").getAsInt());
        assertEquals("Invalid", call("timesheet/insert", ins + record(d + 20 * H, d + 18 * H, "") + "}", boss).get("message").getAsString());

        String report = "report-1-employee?employeeID=" + e + "&timeOfMonth=" + month;
        // Worked totals: 9:20 to 16:50 is 7.5 h, minus the 1 h break, giving 6.5 h worked. Times
        // coefficient 2 that gives 13 h of salary time. Only the attended shift's bonus of 5 is
        // counted, and the 18 to 20 shift was never checked.
        assertArrayEquals(new long[] {2, 1, H / 3, 1, H / 6, 6 * H + H / 2, 13 * H, 5}, sums(call(report, null, boss),
                "shifts", "late", "lateTime", "leaveEarly", "leaveEarlyTime", "workedTime", "salaryTime", "bonus"));

        String edit = "{\"employeeID\":" + e + ",\"timeOfMonth\":" + month + ",\"timesheet\":";
        // Moves record 0 to begin at 10:00 and renames it Late. The 9:20 check-in is then early,
        // so late drops to 0. Worked time becomes 10:00 to 16:50, that is 7 h minus 10 minutes.
        String moved = record(d + 10 * H, d + 17 * H, ",\"timesheetID\":0");
        assertEquals(1, call("timesheet/edit", edit + moved.replace("\"T\"", "\"Late\"") + "}", boss).get("status").getAsInt());
        assertArrayEquals(new long[] {0, 7 * H - H / 6}, sums(call(report, null, boss), "late", "workedTime"));
        assertEquals("Late", call("timesheet/detail?employeeID=" + e + "&timeOfMonth=" + month + "&timesheetID=0", null, boss)
                .getAsJsonObject("data").get("shiftName").getAsString());
        assertEquals(1, call("timesheet/edit", edit + record(d + 18 * H, d + 19 * H, ",\"timesheetID\":0") + "}", boss).get("data").getAsInt());
        assertEquals("NotExist", call("timesheet/edit", edit + record(d + 9 * H, d + 17 * H, ",\"timesheetID\":9") + "}", boss).get("message").getAsString());
        // Times in a different month from timeOfMonth are refused.
        assertEquals("Invalid", call("timesheet/edit", edit + record(day(2030, 8, 3), day(2030, 8, 3) + H, ",\"timesheetID\":0") + "}", boss).get("message").getAsString());

        String del = "{\"employeeID\":" + e + ",\"timeOfMonth\":" + month + ",\"timesheetID\":1}";
        assertEquals(1, call("timesheet/delete", del, boss).get("status").getAsInt());
        assertEquals("NotExist", call("timesheet/delete", del, boss).get("message").getAsString());
        assertEquals("Not Found", call("timesheet/detail?employeeID=" + e + "&timeOfMonth=" + month + "&timesheetID=1", null, boss).get("message").getAsString());
        // After deleting record 1 the company report shows one shift for this employee.
        assertTrue(call("report-all-employees?timeOfMonth=" + month, null, boss).getAsJsonArray("data").toString().contains("\"employeeID\":" + e + ",\"shifts\":1,"));
        assertEquals(1, call("timesheet/delete-1-employee-month", "{\"employeeID\":" + e + ",\"timeOfMonth\":" + month + "}", boss).get("status").getAsInt());
        assertArrayEquals(new long[] {0}, sums(call(report, null, boss), "shifts"));

        long past = day(2026, 6, 10);
        assertEquals(1, call("timesheet/insert", ins + record(past + 9 * H, past + 10 * H, "") + "}", owner).get("data").getAsInt());
        // The manager may not delete in this earlier month; only the owner may. The owner's clear
        // call below empties it.
        assertEquals("only Owner!", call("timesheet/delete", "{\"employeeID\":" + e + ",\"timeOfMonth\":" + past + ",\"timesheetID\":0}", boss).get("message").getAsString());
        // The single unchecked record counts as a shift and an absence, not as attended.
        assertArrayEquals(new long[] {1, 1, 0}, sums(call("report-1-employee?employeeID=" + e + "&timeOfMonth=" + past, null, boss), "shifts", "absent", "attended"));
        assertEquals(1, call("timesheet/clear-timesheet-1employee-in-1month", "{\"employeeID\":" + e + ",\"timeOfMonth\":" + past + "}", owner).get("status").getAsInt());
        assertArrayEquals(new long[] {0}, sums(call("report-1-employee?employeeID=" + e + "&timeOfMonth=" + past, null, boss), "shifts"));
    }

    @Test
    void lateOrLeaveIsMineAndLockedOnceALeaveIsOn() throws Exception {
        int e = EmployeeTest.employee("ts-lea", 0);
        String me = EmployeeTest.login("ts-lea");
        long d = day(2030, 9, 2), month = day(2030, 9, 1);
        // Inserts two records with the owner token: 9 to 11 as ID 0 and 12 to 14 as ID 1.
        for (int i = 0; i < 2; i++)
            call("timesheet/insert", "{\"employeeID\":" + e + ",\"timesheet\":" + record(d + (9 + 3 * i) * H, d + (11 + 3 * i) * H, "") + "}", owner());
        String set = "late-or-leave/set";
        assertEquals(1, call(set, "{\"timeOfMonth\":" + month + ",\"timesheetID\":1,\"lateType\":2,\"reason\":\"Traffic\"}", me).get("status").getAsInt());
        assertEquals("NotExist", call(set, "{\"timeOfMonth\":" + month + ",\"timesheetID\":7,\"lateType\":2}", me).get("message").getAsString());
        // A month with no records reports NotExist even for ID 0.
        assertEquals("NotExist", call(set, "{\"timeOfMonth\":" + day(2030, 10, 1) + ",\"timesheetID\":0}", me).get("message").getAsString());
        // Only records with a mark are listed, so just record 1 is returned.
        JsonArray marked = call("late-or-leave/get?timeOfMonth=" + month, null, me).getAsJsonArray("data");
        assertEquals(1, marked.size());
        assertEquals("Traffic", marked.get(0).getAsJsonObject().get("reasonLateOrLeave").getAsString());
        assertEquals(2, marked.get(0).getAsJsonObject().get("lateType").getAsInt());

        // Patches the employee's month file directly at a fixed byte offset, outside the API.
        try (RandomAccessFile raf = new RandomAccessFile(DatabaseTimeSheet.getInstance().pathProvider.timesheetPath(e, month), "rw")) {
            raf.seek(177);
            raf.writeInt(4); // a leave approved on record 0
        }
        // Once record 0 carries that value, the employee's change is refused with Lock. The record
        // now also appears in the marked list, which grows to 2.
        assertEquals("Lock", call(set, "{\"timeOfMonth\":" + month + ",\"timesheetID\":0,\"leaveType\":1}", me).get("message").getAsString());
        assertEquals(2, call("late-or-leave/get?timeOfMonth=" + month, null, me).getAsJsonArray("data").size());
    }

    @Test
    void attendancePayAndMonthlyFile() throws Exception {
        int e = EmployeeTest.employee("ts-pay", 0);
        EmployeeTest.employee("ts-hr", Codec.P1);
        String hr = EmployeeTest.login("ts-hr"), me = EmployeeTest.login("ts-pay");
        assertEquals(1, call("attendance-pay/save", "{\"employeeID\":" + e + ",\"attendancePayType\":2,\"attendancePayValue\":150.5}", hr).get("status").getAsInt());
        assertEquals("Out of size", call("attendance-pay/save", "{\"employeeID\":99999}", hr).get("message").getAsString());
        // The saved pay type and value are read back through the employee database rather than
        // over HTTP.
        ContractDetails contract = BaseService.employeeDb.readContractDetails(e);
        assertTrue(contract.attendancePayType == 2 && contract.attendancePayValue == 150.5);

        // The request body is stored as the file's content; a plain employee may not save it.
        String save = "monthly-file/save?employeeID=" + e + "&timeOfMonth=" + day(2030, 2, 10);
        assertEquals(1, call(save, "SLIP-FEB", hr).get("status").getAsInt());
        assertEquals("Permission denied", call(save, "X", me).get("message").getAsString());
        // Reading uses a different day of the same month and still returns the saved text as the
        // raw body.
        String get = "api/hrm/employee/payslip/get?timeOfMonth=" + day(2030, 2, 20);
        assertEquals("SLIP-FEB", TestServer.call(get, null, "token-employee", me).body());
        // Saving an empty body removes the file, so the next read returns HTTP 404.
        assertEquals(1, call(save, "", hr).get("status").getAsInt());
        assertEquals(404, TestServer.call(get, null, "token-employee", me).code());
    }
}
