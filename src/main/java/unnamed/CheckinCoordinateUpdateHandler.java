/*
 * Checks the new point as the add handler does, then replaces one entry of a cloned array under
 * the restrictions lock and saves it.
 */
package unnamed;

/** Replaces the place at index of the check-in coordinate list. */
public class CheckinCoordinateUpdateHandler extends ShiftSaveHandler {
    public int index;
    public double latitude;
    public double longitude;
    public double R;

    @Override
    public final Object execute(final Session session, final Request request) {
        // The check needs no shared state, so it runs before the lock is taken.
        if (!CheckinCoordinateAddHandler.isValidCoordinate(this.latitude, this.longitude, this.R)) {
            return CheckinCoordinateUpdateHandler.invalidResult;
        }
        final CheckinCoordinate coordinate = new CheckinCoordinate();
        coordinate.latitude = this.latitude;
        coordinate.longitude = this.longitude;
        coordinate.R = this.R;
        synchronized (CheckinCoordinateUpdateHandler.restrictions) {
            final CheckinCoordinate[] old = CheckinCoordinateUpdateHandler.restrictions.allowedCoordinates;
            // Judged inside the lock against the current array, so a concurrent remove can't leave
            // the index past the end.
            if (this.index < 0 || this.index >= old.length) {
                return CheckinCoordinateUpdateHandler.outOfSizeResult;
            }
            // Cloning leaves the array that restrictions holds unchanged until saveCoordinates
            // receives the new one.
            final CheckinCoordinate[] coordinates = old.clone();
            coordinates[this.index] = coordinate;
            CheckinCoordinateUpdateHandler.restrictions.saveCoordinates(coordinates);
        }
        return CheckinCoordinateUpdateHandler.successResult;
    }
}
