/*
 * Static store references shared by the permission-checked shift handlers. Being static, one set
 * serves every subclass.
 */
package unnamed;

public abstract class ShiftBaseHandler extends AcceptanceRequestBase {
    public static CheckinRestrictions restrictions;
    public static HolidayStore holidayStore;
    public static WorkScheduleStore shiftStore;
    public static DatabaseTimeSheet timesheetStore;
    public static PathResolver paths;
    public static ExpiringCacheManager holidays;
    public static MissedAttendanceStore missedAttendances;
}
