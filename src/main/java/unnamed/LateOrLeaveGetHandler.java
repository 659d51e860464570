package unnamed;

import java.util.ArrayList;

/** The records of my month that carry a leave, a late or leave type, or a reason (the owner names the employee). */
public class LateOrLeaveGetHandler extends TimeTrackerBase {
    public long timeOfMonth;

    @Override
    final Object track(final Session session, final Request request) {
        final ArrayList<TimesheetRecord> marked = new ArrayList<>();
        for (final TimesheetRecord record : TimeTrackerRecordListHandler.load(this.employeeID, this.timeOfMonth)) {
            if (record.leaveID > 0 || record.leaveType != 0 || record.lateType != 0 || !isEmpty(record.reasonLateOrLeave)) {
                marked.add(record);
            }
        }
        return new ApiResponse(1, null, marked);
    }
}
