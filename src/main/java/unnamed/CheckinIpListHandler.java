/*
 * Answers with status 1, and its data is the current allowedIpRecords array itself, read without
 * taking the restrictions lock.
 */
package unnamed;

/** The addresses that check-ins may come from. */
public class CheckinIpListHandler extends ShiftListHandler {
    @Override
    public final Object execute(final Session session, final Request request) {
        final ApiResponse response = new ApiResponse(1);
        response.data = CheckinIpListHandler.restrictions.allowedIpRecords;
        return response;
    }
}
