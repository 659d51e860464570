package unnamed;

/** Sets the late-or-leave type and reason of one of my records (the owner names the employee); refused once a leave is on it. */
public class LateOrLeaveSetHandler extends TimeTrackerBase {
    public long timeOfMonth;
    public int timesheetID;
    public byte leaveType;
    public byte lateType;
    public boolean isRemoteWork;
    public String reason;

    @Override
    final Object track(final Session session, final Request request) {
        final byte status = timesheetStore.updateReasonLateOrLeave(this.employeeID, this.timesheetID, this.timeOfMonth,
                this.leaveType, this.lateType, this.isRemoteWork, this.reason);
        switch (status) {
            case 1: return successResult;
            case -1:
            case -3: return notExistResult;
            case -9: return lockedResult;
            default: return exceptionResult;
        }
    }
}
