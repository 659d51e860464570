/*
 * Duplicates one schedule template: it checks the index and the new name, copies the template,
 * renames the copy, appends it to the store and saves.
 */
package unnamed;

import com.google.gson.Gson;

/** Adds a copy of the template at index under a new name. */
public class ShiftCopyHandler extends ShiftSaveHandler {
    public int index;
    public String shiftName;

    @Override
    public final Object execute(final Session session, final Request request) {
        final WorkSchedule[] schedules = ShiftCopyHandler.shiftStore.schedules;
        // The index is checked before the name, so a bad index reports out-of-size even when the
        // name is also blank.
        if (this.index < 0 || this.index >= schedules.length) {
            return ShiftCopyHandler.outOfSizeResult;
        }
        if (isBlank(this.shiftName)) {
            return ShiftCopyHandler.invalidResult;
        }
        final Gson gson = new Gson();
        // A Gson round trip through JSON builds a separate object, so renaming the copy leaves the
        // stored template unchanged.
        final WorkSchedule copy = gson.fromJson(gson.toJson(schedules[this.index]), WorkSchedule.class);
        copy.shiftName = this.shiftName;
        ShiftCopyHandler.shiftStore.add(copy);
        ShiftCopyHandler.shiftStore.save();
        return ShiftCopyHandler.successResult;
    }
}
