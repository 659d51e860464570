/*
 * Factory whose create returns a new ScheduleTemplateApplyHandler on each call.
 */
package unnamed;

final class ApiCreatorScheduleTemplateApply extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ScheduleTemplateApplyHandler();
    }
}
