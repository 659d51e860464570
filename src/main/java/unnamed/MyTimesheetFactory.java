package unnamed;

/** my-timesheet is the time tracker's record list: the caller's own records of a month. */
final class MyTimesheetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimeTrackerRecordListHandler();
    }
}
