package unnamed;

/** 53503, one employee's month deleted: the same job as DeleteTimesheetFileRequest (53540). */
public class TimesheetDeleteEmployeeMonthHandler extends DeleteTimesheetFileRequest {
}
