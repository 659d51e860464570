package unnamed;

/** A check-out through CheckinHandler, made only while a record of now is checked in. */
public class TimeTrackerCheckoutHandler extends TimeTrackerCheckinHandler {
    @Override
    final boolean checksIn() {
        return false;
    }
}
