/*
 * Factory whose create returns a new ScheduleTemplateSaveHandler on each call.
 */
package unnamed;

final class ApiCreatorScheduleTemplateSave extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ScheduleTemplateSaveHandler();
    }
}
