/*
 * Keeps each month's missed-attendance requests as one JSON array file. The file is read whole on
 * every list call and rewritten whole on every save. A request's id is its position in the array:
 * add sets it to the list size before appending, and MissedAttendanceUpdateHandler uses it as an
 * index. Ids stay valid only because entries are appended and never removed. All instance methods
 * are synchronized on the single instance from getInstance, so add's inner list and save calls
 * re-enter the same monitor.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

/** The missed-attendance requests of each month, as JSON in shifts/<yyyy/MM>/missed-attendance. */
public final class MissedAttendanceStore {
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static MissedAttendanceStore instance;
    private final PathResolver paths;

    private MissedAttendanceStore(final PathResolver paths) {
        this.paths = paths;
    }

    /**
     * Returns a new list each call, so callers may change it and must pass it to save to keep the
     * changes.
     */
    public final synchronized ArrayList<MissedAttendance> list(final long timeOfMonth) {
        final File file = new File(this.paths.missedAttendancePath(timeOfMonth));
        final ArrayList<MissedAttendance> items = new ArrayList<>();
        if (file.exists()) {
            try {
                // A missing file, unreadable JSON, or JSON that parses to null all give an empty
                // list. Read errors are logged, not thrown.
                final MissedAttendance[] read = new Gson().fromJson(Files.readString(file.toPath(), StandardCharsets.UTF_8), MissedAttendance[].class);
                if (read != null) {
                    items.addAll(Arrays.asList(read));
                }
            } catch (final Exception ex) {
                ErrorLogger.log("MissedAttendanceStore", "list", ex);
            }
        }
        return items;
    }

    /**
     * Creates the month directory when needed, then overwrites the whole file with pretty-printed
     * JSON. On an IOException it logs and returns false, and the file may then be unchanged.
     */
    public final synchronized boolean save(final long timeOfMonth, final ArrayList<MissedAttendance> items) {
        try {
            AppConfig.ensureDirectory(this.paths.monthPath(timeOfMonth));
            Files.writeString(Paths.get(this.paths.missedAttendancePath(timeOfMonth)),
                    new GsonBuilder().setPrettyPrinting().create().toJson(items), StandardCharsets.UTF_8);
            return true;
        } catch (final IOException ex) {
            ErrorLogger.log("MissedAttendanceStore", "save", ex);
            return false;
        }
    }

    /** Appends a request to its month; returns its id, or -1 when it cannot be written. */
    public final synchronized int add(final long timeOfMonth, final MissedAttendance item) {
        final ArrayList<MissedAttendance> items = list(timeOfMonth);
        // The id equals the list size before the append, so a month with 3 requests gives the new
        // one id 3.
        item.id = items.size();
        items.add(item);
        return save(timeOfMonth, items) ? item.id : -1;
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized MissedAttendanceStore getInstance() {
        if (instance == null) {
            instance = new MissedAttendanceStore(PathResolver.getInstance());
        }
        return instance;
    }
}
