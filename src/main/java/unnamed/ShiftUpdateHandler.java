/*
 * Replaces the schedule at the requested index and saves the store. Permission comes from
 * shiftManage.
 */
package unnamed;

public class ShiftUpdateHandler extends ShiftSaveHandler {
    public int index;
    public WorkSchedule workSchedule;

    @Override
    public final Object execute(final Session session, final Request request) {
        // The index must lie within the schedules array, or the assignment throws
        // ArrayIndexOutOfBoundsException.
        ShiftUpdateHandler.shiftStore.schedules[this.index] = this.workSchedule;
        ShiftUpdateHandler.shiftStore.save();
        return ShiftUpdateHandler.successResult;
    }

    /**
     * Same defaults as the add handler: "AAA" with four Monday entries, the second null.
     */
    @Override
    public final void initDefaults(final Request request) {
        this.workSchedule = new WorkSchedule();
        this.workSchedule.shiftName = "AAA";
        this.workSchedule.listMonday = new ShiftTimeRange[] { new ShiftTimeRange(123L, 456L), null, new ShiftTimeRange(111L, 222L), new ShiftTimeRange(333L, 555L) };
    }
}
