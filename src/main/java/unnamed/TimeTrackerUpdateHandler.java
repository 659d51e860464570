package unnamed;

/** 54032: the late-or-leave reason of one of my records, the job of LateOrLeaveSetHandler. */
public class TimeTrackerUpdateHandler extends LateOrLeaveSetHandler {
}
