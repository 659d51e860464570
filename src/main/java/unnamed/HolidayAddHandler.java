/*
 * Checks a span, then appends it as a Holiday to the list filed under its start time. The list is
 * read, grown and written back while the HolidayStore lock is held.
 */
package unnamed;

import java.util.Arrays;

/** Adds a holiday to the list of its year. */
public class HolidayAddHandler extends ShiftSaveHandler {
    public long timeBegin;
    public long timeEnd;

    @Override
    public final Object execute(final Session session, final Request request) {
        // A zero-length span (timeEnd equal to timeBegin) passes; a start at or below 0 or an end
        // before the start is refused.
        if (this.timeBegin <= 0 || this.timeEnd < this.timeBegin) {
            return HolidayAddHandler.invalidResult;
        }
        final Holiday holiday = new Holiday();
        holiday.timeBegin = this.timeBegin;
        holiday.timeEnd = this.timeEnd;
        final HolidayStore holidays = HolidayAddHandler.holidayStore;
        // This is the same monitor the store's synchronized methods use, so no other add or delete
        // can run between the read and the write and lose an entry.
        synchronized (holidays) {
            final Holiday[] old = holidays.getHolidays(this.timeBegin);
            // With 2 stored holidays the copy has length 3 and the new one fills slot 2; a null
            // result from the store gives a one-slot array.
            final Holiday[] yearHolidays = old == null ? new Holiday[1] : Arrays.copyOf(old, old.length + 1);
            yearHolidays[yearHolidays.length - 1] = holiday;
            holidays.setHolidays(this.timeBegin, yearHolidays);
        }
        return HolidayAddHandler.successResult;
    }
}
