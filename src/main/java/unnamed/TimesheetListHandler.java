/*
 * Lists the timesheets the store returns for a time of day and fills in each record's printable
 * check-in and check-out IPs from its raw address bytes.
 */
package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;

public class TimesheetListHandler extends ShiftBaseService {
    public long timeOfDay;

    @Override
    public final Object execute(final Session session, final Request request) {
        final ArrayList timesheets = TimesheetListHandler.timesheetStore.queryToday(this.timeOfDay);
        // A null result is sent as null response data.
        if (timesheets != null) {
            timesheets.forEach((record -> {
                // getByAddress accepts only 4- or 16-byte arrays. A failure is logged, and if only
                // the check-out conversion fails, checkinIP stays set while checkoutIP does not.
                try {
                    ((TimesheetRecord) record).checkinIP = InetAddress.getByAddress(((TimesheetRecord) record).checkinAddress).getHostAddress();
                    ((TimesheetRecord) record).checkoutIP = InetAddress.getByAddress(((TimesheetRecord) record).checkoutAddress).getHostAddress();
                } catch (final Exception ex) {
                    ErrorLogger.log("ApiHrmShiftWork_GET_TimeSheet_Today", "onHttp", ex);
                }
            }));
        }
        final ApiResponse response = new ApiResponse(1);
        response.data = timesheets;
        return response;
    }
}
