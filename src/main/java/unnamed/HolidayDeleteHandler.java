/*
 * Removes one holiday by index from the list of the year of timeOfYear. The whole read, shrink and
 * write runs under the HolidayStore lock, as in HolidayAddHandler.
 */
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
            final Holiday[] yearHolidays = holidays.getHolidays(this.timeOfYear);
            // A year with no list and an index outside 0 to length minus 1 both answer
            // outOfSizeResult.
            if (yearHolidays == null || this.index < 0 || this.index >= yearHolidays.length) {
                return HolidayDeleteHandler.outOfSizeResult;
            }
            // Example: for [a, b, c] and index 1, the copy is [a, b] and the arraycopy moves c
            // into slot 1, giving [a, c]. For the last index the arraycopy moves nothing. Removing
            // the only holiday writes an empty array.
            final Holiday[] rest = Arrays.copyOf(yearHolidays, yearHolidays.length - 1);
            System.arraycopy(yearHolidays, this.index + 1, rest, this.index, yearHolidays.length - this.index - 1);
            holidays.setHolidays(this.timeOfYear, rest);
        }
        return HolidayDeleteHandler.successResult;
    }
}
