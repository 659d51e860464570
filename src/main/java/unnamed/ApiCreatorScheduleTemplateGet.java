/*
 * Factory whose create returns a new ScheduleTemplateGetHandler on each call.
 */
package unnamed;

final class ApiCreatorScheduleTemplateGet extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ScheduleTemplateGetHandler();
    }
}
