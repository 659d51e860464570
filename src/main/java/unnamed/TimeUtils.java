package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Utility for timestamps and date/time math.
 * <p>
 * Do not subclass. This is a utility class. Time utilities are static.
 */
public final class TimeUtils {

    /**
     * The Singleton instance. */
    private static TimeUtils instance = null;
    /**
     * Returns the Singleton instance of TimeUtils as initialized. */
    public static final TimeUtils getInstance() { return instance == null ? (instance = new TimeUtils()) : instance; }
    /**
     * Holds the last time requested. */
    private final AtomicLong lastTime = new AtomicLong(System.currentTimeMillis());

    /**
     * Should not be subclassed. This is a utility class. */
    private TimeUtils() {}

    /**
     * Easily and safely generate the next time in milliseconds since the Unix epoch (January 1, 1970).
     * <p>
     * This call is thread safe and will always return at least a millisecond greater than what was previously returned.
     *
     * @return The next time provided. */
    public final long nextTime() { return lastTime.updateAndGet(last -> Math.max(System.currentTimeMillis(), last + 1)); }
    /**
     * Split to a more human-readable, "yyyy/MM/dd HH:mm:ss". */
    public static String formatTime(long time) {
        // The zone is the JVM default, so the same instant can print differently on hosts set to
        // different zones.
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"));
    }
    /**
     * Convert a timestamp (milliseconds since epoch) to a key with year and month, encoded as an integer. */
    public static int yearMonthKey(long time) {
        // The calendar date is taken in the default zone, so an instant near midnight can fall in
        // a different month depending on the zone.
        LocalDate date = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
        // The month fills the last two digits, so keys sort in calendar order as plain ints; for
        // example, month 7 adds 7 and month 12 adds 12 to year * 100.
        return date.getYear() * 100 + date.getMonthValue();
    }
    /**
     * Convert a timestamp to a year value. */
    public static int getYear(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).getYear();
    }
    public final int yearOf(long time) { return getYear(time); }
    /**
     * Split to a more human-readable, "yyyy/MM". */
    public static String formatDateMonth(long time) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy/MM");
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).format(formatter);
    }
    /**
     * Formats a duration from milliseconds into days, hours, minutes, and seconds. */
    public static String formatDuration(long milliseconds) {
        // Zero and negative durations both give "0s".
        if (milliseconds <= 0) { return "0s"; }
        // Milliseconds below a whole second are dropped, so a value from 1 to 999 also prints as
        // "0s".
        long totalSeconds = milliseconds / 1000;
        long days = totalSeconds / 86400;
        // As a worked example, 90061000 ms is 90061 s: 1 day (86400), 1 hour (3600), 1 minute (60)
        // and 1 second, which prints "1d 1h 1m 1s".
        long hours = (totalSeconds % 86400) / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        StringBuilder builder = new StringBuilder(32);
        if (days > 0) { builder.append(days).append("d "); }
        if (hours > 0) { builder.append(hours).append("h "); }
        if (minutes > 0) { builder.append(minutes).append("m "); }
        // Zero seconds are printed only when nothing else was, so 60000 ms gives "1m".
        if (seconds > 0 || builder.length() == 0) { builder.append(seconds).append("s"); }
        // The trim removes the space left after a unit when the seconds are omitted.
        return builder.toString().trim();
    }
    /**
     * Returns only the hour and minutes of the time, formatted as "HH:mm". */
    public static String formatTimeShort(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"));
    }
    /**
     * Start of day, at 00:00:00, in the local time zone. */
    public static long startOfDay(long time) {
        // atStartOfDay with a zone returns the first valid time of the day, so on a day whose
        // midnight falls in a daylight-saving gap the result is later than 00:00.
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
    /**
     * The start of the year after the given time's year, in the local time zone. */
    public static long startOfNextYear(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().plusYears(1).with(TemporalAdjusters.firstDayOfYear()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
    public static long startOfYearInTwoYears(long time) { return startOfNextYear(startOfNextYear(time)); }
    /**
     * The beginning of last year, in the local time zone. */
    public static long startOfLastYear(long time) {
        // The year is stepped back before moving to January 1, so any time in a year gives January
        // 1 of the year before.
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().minusYears(1).with(TemporalAdjusters.firstDayOfYear()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
    /**
     * The start of this year, based on local arrangement. */
    public static long startOfYear(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().with(TemporalAdjusters.firstDayOfYear()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
    /**
     * The start of next month, based on local arrangement. */
    public static long startOfNextMonth(long time) {
        // A time in December rolls over to January 1 of the following year.
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().with(TemporalAdjusters.firstDayOfNextMonth()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
    /**
     * The start of last month, based on local arrangement. */
    public static long startOfLastMonth(long time) {
        // minusMonths clamps the day, so March 31 becomes the last day of February and never skips
        // a month; that date is then moved to day 1.
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().minusMonths(1).with(TemporalAdjusters.firstDayOfMonth()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
    /**
     * The start of this month, based on local arrangement. */
    public static long startOfMonth(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().with(TemporalAdjusters.firstDayOfMonth()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
    /**
     * Tells the number of days this month. */
    public static int daysThisMonth(long time) {
        // This follows the calendar, so a leap February gives 29.
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().lengthOfMonth();
    }
    /**
     * Returns an integer from 0 to 6 indicating the day of the week (Sunday = 0 ... Saturday = 6).
     *
     * @param time The time in milliseconds since the Unix epoch.
     * @return The day of the week as an integer. */
    public static int dayOfWeek(long time) {
        // ISO numbers Monday 1 through Sunday 7; "% 7" maps only Sunday to 0 and leaves Monday to
        // Saturday as 1 to 6.
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).getDayOfWeek().getValue() % 7;
    }
}
