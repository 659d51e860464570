package unnamed;

/** 54099, one employee's timesheet records of a month for the shift managers: the time tracker's query (54081). */
public class TimesheetQueryHandler extends TimeTrackerQueryHandler {
}
