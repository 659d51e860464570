package unnamed;

/**
 * Static store references shared by the employee-token shift handlers. Every subclass sees the
 * same instances.
 */
public abstract class ShiftBaseService extends EmployeeTokenHandler {
    public static PathResolver paths;
    public static CheckinRestrictions restrictions;
    public static HolidayStore holidayStore;
    public static WorkScheduleStore shiftStore;
    public static DatabaseTimeSheet timesheetStore;
}
