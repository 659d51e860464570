package unnamed;

import java.util.Arrays;

/** Adds a holiday to the list of its year. */
public class HolidayAddHandler extends ShiftSaveHandler {
    public long timeBegin;
    public long timeEnd;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.timeBegin <= 0 || this.timeEnd < this.timeBegin) {
            return HolidayAddHandler.invalidResult;
        }
        final Shift holiday = new Shift();
        holiday.timeBegin = this.timeBegin;
        holiday.timeEnd = this.timeEnd;
        final ShiftManager holidays = HolidayAddHandler.workSchedules;
        synchronized (holidays) {
            final Shift[] old = holidays.getShifts(this.timeBegin);
            final Shift[] shifts = old == null ? new Shift[1] : Arrays.copyOf(old, old.length + 1);
            shifts[shifts.length - 1] = holiday;
            holidays.setShifts(this.timeBegin, shifts);
        }
        return HolidayAddHandler.successResult;
    }
}
