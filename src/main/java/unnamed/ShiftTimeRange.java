package unnamed;

/**
 * One shift of a day in a schedule: milliseconds after the day's start. The early and late bounds
 * widen the check-in window; zero keeps it at the shift's own times.
 */
public final class ShiftTimeRange {
    public long timeBegin;
    public long timeEnd;
    public long timeBeginEarly;
    public long timeEndLate;

    public ShiftTimeRange(long timeBegin, long timeEnd) {
        this.timeBegin = timeBegin;
        this.timeEnd = timeEnd;
    }
}
