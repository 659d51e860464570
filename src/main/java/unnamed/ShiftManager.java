package unnamed;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;

/** The holidays of each year (shifts/<yyyy>/holiday, a JSON list of spans). */
public final class ShiftManager {
    private static ShiftManager instance;
    private final PathResolver paths;

    private ShiftManager(PathResolver paths) {
        this.paths = paths;
    }

    public static synchronized ShiftManager getInstance() {
        if (instance == null) instance = new ShiftManager(PathResolver.getInstance());
        return instance;
    }

    /** The holidays of the year of time; null when none is set. */
    public synchronized Shift[] getShifts(long time) {
        try {
            Path file = Path.of(paths.holidayPath(time));
            return Files.exists(file) ? new Gson().fromJson(Files.readString(file), Shift[].class) : null;
        } catch (Exception ex) {
            ErrorLogger.log("ShiftManager", "getShifts", ex);
            return null;
        }
    }

    public synchronized void setShifts(long time, Shift[] shifts) {
        try {
            Files.writeString(Path.of(paths.holidayPath(time)), new Gson().toJson(shifts));
        } catch (Exception ex) {
            ErrorLogger.log("ShiftManager", "setShifts", ex);
        }
    }
}
