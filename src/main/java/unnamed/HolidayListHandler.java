/*
 * Answers the holiday list of the year of timeOfYear without any checks.
 */
package unnamed;

/** The holidays of the year of timeOfYear. */
public class HolidayListHandler extends ShiftBaseService {
    public long timeOfYear;

    @Override
    public final Object execute(final Session session, final Request request) {
        final ApiResponse response = new ApiResponse(1);
        // The data is null when the year has no file or the read failed, yet the response still
        // carries code 1.
        response.data = HolidayListHandler.holidayStore.getHolidays(this.timeOfYear);
        return response;
    }
}
