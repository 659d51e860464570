package unnamed;

/** A time-tracker job on my records: employeeID comes from the token, or from the request with the owner token. */
public abstract class TimeTrackerBase extends ShiftBaseService {
    public int employeeID;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (session != null) {
            this.employeeID = session.employeeID;
        }
        if (this.employeeID <= 0 || employeeDb.getCount() <= this.employeeID) {
            return outOfSizeResult;
        }
        return this.track(session, request);
    }

    /** The job, once employeeID names a known employee. */
    abstract Object track(Session session, Request request);
}
