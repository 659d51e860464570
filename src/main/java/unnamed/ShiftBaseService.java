package unnamed;

public abstract class ShiftBaseService extends EmployeeTokenHandler {
    public static PathResolver paths;
    public static CheckinRestrictions restrictions;
    public static ShiftManager workSchedules;
    public static WorkScheduleStore shiftStore;
    public static DatabaseTimeSheet timesheetStore;
}
