package unnamed;

/** A named weekly shift template: the shifts of each weekday. */
public final class WorkSchedule {
    public String shiftName;
    public ShiftTimeRange[] listMonday;
    public ShiftTimeRange[] listTuesday;
    public ShiftTimeRange[] listWednesday;
    public ShiftTimeRange[] listThursday;
    public ShiftTimeRange[] listFriday;
    public ShiftTimeRange[] listSaturday;
    public ShiftTimeRange[] listSunday;
    public double coefficientsSalary = 1;
    public double bonus;

    /** The shifts of a weekday, Sunday = 0 as TimeUtils.dayOfWeek counts. */
    public ShiftTimeRange[] shiftsOf(int dayOfWeek) {
        switch (dayOfWeek) {
            case 1: return listMonday;
            case 2: return listTuesday;
            case 3: return listWednesday;
            case 4: return listThursday;
            case 5: return listFriday;
            case 6: return listSaturday;
            default: return listSunday;
        }
    }
}
