package unnamed;

import java.util.ArrayList;

/**
 * One employee's month summed from the timesheet records. Times are in milliseconds; worked time
 * is the part of the shift between check-in and check-out, less its break.
 */
public final class TimesheetReport {
    public int employeeID;
    public int shifts;
    public long shiftTime;
    public int attended;
    public int absent;
    public int leaves;
    public int late;
    public long lateTime;
    public int leaveEarly;
    public long leaveEarlyTime;
    public long workedTime;
    /** Worked time weighted by each shift's coefficientsSalary. */
    public double salaryTime;
    /** The bonus of the shifts checked in. */
    public double bonus;

    public static TimesheetReport of(final int employeeID, final ArrayList<TimesheetRecord> records, final long now) {
        final TimesheetReport report = new TimesheetReport();
        report.employeeID = employeeID;
        for (final TimesheetRecord r : records) {
            report.shifts++;
            report.shiftTime += r.timeEnd - r.timeBegin;
            if (r.leaveID > 0) report.leaves++;
            if (r.timeCheckIn == 0L) {
                if (r.leaveID <= 0 && r.timeEnd < now) report.absent++;
                continue;
            }
            report.attended++;
            report.bonus += r.bonus;
            if (r.timeCheckIn > r.timeBegin) {
                report.late++;
                report.lateTime += r.timeCheckIn - r.timeBegin;
            }
            if (r.timeCheckOut == 0L) continue;
            if (r.timeCheckOut < r.timeEnd) {
                report.leaveEarly++;
                report.leaveEarlyTime += r.timeEnd - r.timeCheckOut;
            }
            final long from = Math.max(r.timeCheckIn, r.timeBegin);
            final long to = Math.min(r.timeCheckOut, r.timeEnd);
            final long worked = Math.max(0L, to - from) - Math.max(0L, Math.min(to, r.breakTimeEnd) - Math.max(from, r.breakTimeBegin));
            report.workedTime += worked;
            report.salaryTime += worked * r.coefficientsSalary;
        }
        return report;
    }
}
