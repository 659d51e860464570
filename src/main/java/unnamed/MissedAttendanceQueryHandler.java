/*
 * Lists all missed-attendance requests stored for one month, for every employee and status. The
 * list is empty when the month has no file. timeOfMonth defaults to now.
 */
package unnamed;

/** The missed-attendance requests of a month. */
public class MissedAttendanceQueryHandler extends ShiftListHandler {
    public long timeOfMonth;

    @Override
    public final Object execute(final Session session, final Request request) {
        final ApiResponse response = new ApiResponse(1);
        response.data = MissedAttendanceQueryHandler.missedAttendances.list(this.timeOfMonth);
        return response;
    }

    @Override
    public final void initDefaults(final Request request) {
        this.timeOfMonth = System.currentTimeMillis();
    }
}
