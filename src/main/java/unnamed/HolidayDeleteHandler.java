package unnamed;

import java.util.Arrays;

/** Removes the holiday at index from the list of the year of timeOfYear. */
public class HolidayDeleteHandler extends ShiftSaveHandler {
    public long timeOfYear;
    public int index;

    @Override
    public final Object execute(final Session session, final Request request) {
        final HolidayStore holidays = HolidayDeleteHandler.holidayStore;
        synchronized (holidays) {
            final Holiday[] shifts = holidays.getHolidays(this.timeOfYear);
            if (shifts == null || this.index < 0 || this.index >= shifts.length) {
                return HolidayDeleteHandler.outOfSizeResult;
            }
            final Holiday[] rest = Arrays.copyOf(shifts, shifts.length - 1);
            System.arraycopy(shifts, this.index + 1, rest, this.index, shifts.length - this.index - 1);
            holidays.setHolidays(this.timeOfYear, rest);
        }
        return HolidayDeleteHandler.successResult;
    }
}
