/*
 * Builds file-system paths under the data directory's shifts folder. Fixed JSON files sit at the
 * base, holiday files are kept per year, and per-month folders hold per-employee timesheet,
 * check-in, check-out and leave files. Only the constructor, holidayPath and ensureTimesheetPath
 * create directories. The other methods only compose strings.
 */
package unnamed;

public final class PathResolver {
    private String basePath;
    private TimeUtils timeUtils;
    private AppConfig storage;
    private static PathResolver instance;

    private PathResolver() {
        this.storage = AppConfig.getInstance();
        // The base ends with a slash, so file names are appended directly.
        this.basePath = this.storage.getDataPath() + "/shifts/";
        AppConfig.ensureDirectory(this.basePath);
        this.timeUtils = TimeUtils.getInstance();
    }

    public final String holidayPath(long timestamp) {
        // Creates the year folder on each call and returns the file "holiday" inside it.
        String path = this.basePath + this.timeUtils.yearOf(timestamp);
        AppConfig.ensureDirectory(path);
        return path + "/holiday";
    }

    public final String checkinIpPath() {
        return basePath + "checkin-ip.json";
    }

    public final String checkinCoordinatePath() {
        return basePath + "checkin-coordinate.json";
    }

    public final String scheduleTemplatePath() {
        return basePath + "schedule_template.json";
    }

    public final String monthPath(long timestamp) {
        return basePath + TimeUtils.formatDateMonth(timestamp);
    }

    /**
     * Example: employee 7, timesheet 3 gives "<month>/7/3.l". The check-in and check-out paths
     * differ only in the ".in" and ".out" suffix.
     */
    public final String leavePath(int employeeId, long timestamp, int timesheetId) {
        return monthPath(timestamp) + "/" + employeeId + "/" + timesheetId + ".l";
    }

    public final String checkinDataPath(int employeeId, long timestamp, int timesheetId) {
        return monthPath(timestamp) + "/" + employeeId + "/" + timesheetId + ".in";
    }

    public final String checkoutDataPath(int employeeId, long timestamp, int timesheetId) {
        return monthPath(timestamp) + "/" + employeeId + "/" + timesheetId + ".out";
    }

    /**
     * Creates the folder "<month>/7" for employee 7 but returns its sibling file
     * "<month>/7.timesheet", not a file inside that folder.
     */
    public final String ensureTimesheetPath(int employeeId, long timestamp) {
        String dirPath = monthPath(timestamp) + "/" + employeeId;
        AppConfig.ensureDirectory(dirPath);
        return dirPath + ".timesheet";
    }

    public final String timesheetPath(int employeeId, long timestamp) {
        return monthPath(timestamp) + "/" + employeeId + ".timesheet";
    }

    public final String missedAttendancePath(long timestamp) {
        return monthPath(timestamp) + "/missed-attendance";
    }

    /**
     * Lazily creates the instance, which also creates the base directory.
     */
    public static PathResolver getInstance() {
        if (instance == null) {
            instance = new PathResolver();
            return instance;
        }
        return instance;
    }
}
