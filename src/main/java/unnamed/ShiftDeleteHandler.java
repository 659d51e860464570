/*
 * Removes the schedule template at index from the shared store and saves the shorter array.
 */
package unnamed;

import java.util.Arrays;

public class ShiftDeleteHandler extends ShiftSaveHandler {
    public int index;

    @Override
    public final Object execute(final Session session, final Request request) {
        final WorkScheduleStore store = ShiftDeleteHandler.shiftStore;
        // Holding the store's lock keeps the length check, the rebuild and the save together
        // against other code that locks the store.
        synchronized (store) {
            final WorkSchedule[] schedules = store.schedules;
            if (this.index < 0 || this.index >= schedules.length) {
                return ShiftDeleteHandler.outOfSizeResult;
            }
            // Example: for [a,b,c,d] and index 1, copyOf gives [a,b,c], then arraycopy moves c and
            // d down one place, giving [a,c,d].
            final WorkSchedule[] rest = Arrays.copyOf(schedules, schedules.length - 1);
            System.arraycopy(schedules, this.index + 1, rest, this.index, schedules.length - this.index - 1);
            store.schedules = rest;
            store.save();
        }
        return ShiftDeleteHandler.successResult;
    }
}
