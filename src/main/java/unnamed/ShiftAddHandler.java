/*
 * Appends the request's work schedule to the shared store and saves it at once. Permission comes
 * from the shiftManage list inherited from ShiftSaveHandler.
 */
package unnamed;

public class ShiftAddHandler extends ShiftSaveHandler {
    public WorkSchedule workSchedule;

    @Override
    public final Object execute(final Session session, final Request request) {
        ShiftAddHandler.shiftStore.add(this.workSchedule);
        ShiftAddHandler.shiftStore.save();
        return ShiftAddHandler.successResult;
    }

    /**
     * Default: a schedule named "AAA" whose Monday list has four entries, the second one null.
     */
    @Override
    public final void initDefaults(final Request request) {
        this.workSchedule = new WorkSchedule();
        this.workSchedule.shiftName = "AAA";
        this.workSchedule.listMonday = new ShiftTimeRange[] { new ShiftTimeRange(123L, 456L), null, new ShiftTimeRange(111L, 222L), new ShiftTimeRange(333L, 555L) };
    }
}
