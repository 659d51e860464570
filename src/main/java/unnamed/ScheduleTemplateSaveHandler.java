/*
 * Rejects only a null array. Any other array, empty included, becomes shiftStore.schedules and the
 * store is saved, so an empty array leaves no entries.
 */
package unnamed;

/** Replaces the whole list of shift templates. */
public class ScheduleTemplateSaveHandler extends ShiftSaveHandler {
    public WorkSchedule[] schedules;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.schedules == null) {
            return ScheduleTemplateSaveHandler.invalidResult;
        }
        ScheduleTemplateSaveHandler.shiftStore.schedules = this.schedules;
        ScheduleTemplateSaveHandler.shiftStore.save();
        return ScheduleTemplateSaveHandler.successResult;
    }
}
