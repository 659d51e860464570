/*
 * Stores each year's holidays as a JSON array of Holiday in the file PathResolver.holidayPath
 * gives for a time. One shared instance is made lazily under the class lock. Both methods lock
 * that instance, and the add and delete handlers hold the same lock around their
 * read-modify-write.
 */
package unnamed;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;

/** The holidays of each year (shifts/<yyyy>/holiday, a JSON list of spans). */
public final class HolidayStore {
    private static HolidayStore instance;
    private final PathResolver paths;

    private HolidayStore(PathResolver paths) {
        this.paths = paths;
    }

    public static synchronized HolidayStore getInstance() {
        // The instance is created on the first call, with the PathResolver instance current at
        // that moment.
        if (instance == null) instance = new HolidayStore(PathResolver.getInstance());
        return instance;
    }

    /** The holidays of the year of time; null when none is set. */
    public synchronized Holiday[] getHolidays(long time) {
        try {
            Path file = Path.of(paths.holidayPath(time));
            // A missing file gives null without an error; a read or parse failure is logged below
            // and also gives null.
            return Files.exists(file) ? new Gson().fromJson(Files.readString(file), Holiday[].class) : null;
        } catch (Exception ex) {
            ErrorLogger.log("HolidayStore", "getHolidays", ex);
            return null;
        }
    }

    public synchronized void setHolidays(long time, Holiday[] holidays) {
        try {
            // Replaces the whole file with the given array; a failure is logged and not rethrown.
            Files.writeString(Path.of(paths.holidayPath(time)), new Gson().toJson(holidays));
        } catch (Exception ex) {
            ErrorLogger.log("HolidayStore", "setHolidays", ex);
        }
    }
}
