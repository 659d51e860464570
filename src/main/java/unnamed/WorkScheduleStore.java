/*
 * Keeps the weekly shift templates in memory, loaded once from the template file when the
 * singleton is built. It turns one named template into timesheet records for a run of days.
 * schedules is the array that is saved back as JSON, and template is a by-name index rebuilt from
 * it after loading, adding and saving. add only grows the array in memory; save is what writes it
 * to disk, so an added schedule is not on file until save runs.
 */
package unnamed;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The shift templates (shifts/schedule_template.json). {@link #template} indexes them by name; it
 * stays null until a template is set up, and the fill jobs refuse to run before that.
 */
public final class WorkScheduleStore {
    private static WorkScheduleStore instance;
    private final PathResolver paths;
    public WorkSchedule[] schedules = new WorkSchedule[0];
    public HashMap<String, WorkSchedule> template;

    private WorkScheduleStore(PathResolver paths) {
        this.paths = paths;
        // A missing file leaves schedules empty. A read or parse failure is logged rather than
        // thrown, so the store is still built and indexed.
        try {
            Path file = Path.of(paths.scheduleTemplatePath());
            if (Files.exists(file)) {
                WorkSchedule[] loaded = new Gson().fromJson(Files.readString(file), WorkSchedule[].class);
                // Gson yields null for empty input, in which case the empty array is kept.
                if (loaded != null) schedules = loaded;
            }
        } catch (Exception ex) {
            ErrorLogger.log("WorkScheduleStore", "load", ex);
        }
        index();
    }

    public static synchronized WorkScheduleStore getInstance() {
        // Built lazily on the first call. Being synchronized, two threads can't each build their
        // own instance.
        if (instance == null) instance = new WorkScheduleStore(PathResolver.getInstance());
        return instance;
    }

    private void index() {
        HashMap<String, WorkSchedule> byName = new HashMap<>();
        for (WorkSchedule schedule : schedules) {
            if (schedule != null && schedule.shiftName != null) byName.put(schedule.shiftName, schedule);
        }
        // An empty index becomes null, which fillSchedule treats as no templates. A later schedule
        // with the same name replaces the earlier one in the index, though both stay in schedules.
        template = byName.isEmpty() ? null : byName;
    }

    public synchronized void add(WorkSchedule schedule) {
        // The array is replaced by a copy one element longer rather than changed in place.
        schedules = Arrays.copyOf(schedules, schedules.length + 1);
        schedules[schedules.length - 1] = schedule;
        index();
    }

    public synchronized void save() {
        // The index is rebuilt before writing, so a change to a schedule's name in memory is
        // reflected in template too.
        index();
        try {
            Files.writeString(Path.of(paths.scheduleTemplatePath()), new Gson().toJson(schedules));
        } catch (Exception ex) {
            ErrorLogger.log("WorkScheduleStore", "save", ex);
        }
    }

    /** Adds to out a timesheet record for each shift of the named template on days days from the day of from. */
    public void fillSchedule(String name, long from, int days, ArrayList out) {
        // template is read once, so the whole call uses one index even if add or save replaces it
        // meanwhile; this method is not synchronized.
        HashMap<String, WorkSchedule> byName = template;
        WorkSchedule schedule = byName == null || name == null ? null : byName.get(name);
        // An unknown name, a null name or no templates at all leave out unchanged.
        if (schedule == null) return;
        ZonedDateTime day = Instant.ofEpochMilli(TimeUtils.startOfDay(from)).atZone(ZoneId.systemDefault());
        // plusDays keeps the local start of day across a clock change, so each dayStart is a day's
        // start rather than a fixed 24 hours later.
        for (int i = 0; i < days; i++, day = day.plusDays(1)) {
            long dayStart = day.toInstant().toEpochMilli();
            // Weekdays count Sunday as 0 through WorkSchedule.shiftsOf. A null list for a weekday
            // means no shifts that day.
            ShiftTimeRange[] ranges = schedule.shiftsOf(TimeUtils.dayOfWeek(dayStart));
            if (ranges == null) continue;
            for (ShiftTimeRange range : ranges) {
                if (range == null) continue;
                TimesheetRecord record = new TimesheetRecord();
                record.shiftName = schedule.shiftName;
                // Range times are offsets from the day's start. For example, a timeBegin of
                // 28800000 on a day starting at D gives D + 8 h.
                record.timeBegin = dayStart + range.timeBegin;
                record.timeEnd = dayStart + range.timeEnd;
                // A zero early or late bound falls back to the shift's own begin or end, giving no
                // extra check window.
                record.timeBeginEarly = dayStart + (range.timeBeginEarly == 0 ? range.timeBegin : range.timeBeginEarly);
                record.timeEndLate = dayStart + (range.timeEndLate == 0 ? range.timeEnd : range.timeEndLate);
                record.coefficientsSalary = schedule.coefficientsSalary;
                record.bonus = schedule.bonus;
                out.add(record);
            }
        }
    }
}
