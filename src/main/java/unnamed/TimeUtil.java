package unnamed;

import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/** The server's time zone, and the notice that logins show. */
public final class TimeUtil {
    /** The answer for a file that isn't there. */
    public final ApiResponse fileNotFound = BaseService.notFoundResult;

    /** The id of the server's zone and its offset from UTC now, in milliseconds. */
    public static Map<String, Object> getTimeZone() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", ZoneId.systemDefault().getId());
        map.put("offset", TimeZone.getDefault().getOffset(System.currentTimeMillis()));
        return map;
    }

    /** The notice of the config file's "alert", or null. */
    public static String getAlert() {
        return AppConfig.getInstance().alert;
    }
}
