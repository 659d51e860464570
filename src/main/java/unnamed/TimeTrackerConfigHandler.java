package unnamed;

import java.util.HashMap;

/** The check-in rules in force: the allowed IP addresses and coordinates (also the checkin-settings job). */
public class TimeTrackerConfigHandler extends ShiftBaseService {
    @Override
    public final Object execute(final Session session, final Request request) {
        final HashMap data = new HashMap();
        data.put("ip", restrictions.allowedIpRecords);
        data.put("coordinate", restrictions.allowedCoordinates);
        return new ApiResponse(1, null, data);
    }
}
