/*
 * Answers with status 1, and its data is the current allowedCoordinates array itself, read without
 * taking the restrictions lock.
 */
package unnamed;

/** The places that check-ins may come from. */
public class CheckinCoordinateListHandler extends ShiftListHandler {
    @Override
    public final Object execute(final Session session, final Request request) {
        final ApiResponse response = new ApiResponse(1);
        response.data = CheckinCoordinateListHandler.restrictions.allowedCoordinates;
        return response;
    }
}
