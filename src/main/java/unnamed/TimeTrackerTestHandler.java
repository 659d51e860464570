package unnamed;

/** A check of CheckinHandler under the TimeTracker id; employeeID is for trying it with the owner token. */
public class TimeTrackerTestHandler extends CheckinHandler {
}
