/*
 * Answers status 1 with shiftStore.template as data, exactly as it stands, null included.
 */
package unnamed;

/** The shift templates by name. */
public class ScheduleTemplateGetHandler extends ShiftBaseService {
    @Override
    public final Object execute(final Session session, final Request request) {
        final ApiResponse response = new ApiResponse(1);
        response.data = ScheduleTemplateGetHandler.shiftStore.template;
        return response;
    }
}
