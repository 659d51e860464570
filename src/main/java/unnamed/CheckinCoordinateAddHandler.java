/*
 * Checks the request's centre and radius, then appends a new CheckinCoordinate to the shared
 * restrictions list. It builds an array one longer than the current one and passes it to
 * saveCoordinates, all under the restrictions lock. The old array is never written to.
 */
package unnamed;

import java.util.Arrays;

/** Adds a place that check-ins may come from: a centre and a radius R in metres. */
public class CheckinCoordinateAddHandler extends ShiftSaveHandler {
    public double latitude;
    public double longitude;
    public double R;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!isValidCoordinate(this.latitude, this.longitude, this.R)) {
            return CheckinCoordinateAddHandler.invalidResult;
        }
        final CheckinCoordinate coordinate = new CheckinCoordinate();
        coordinate.latitude = this.latitude;
        coordinate.longitude = this.longitude;
        coordinate.R = this.R;
        // The remove and update handlers lock the same object, so read, copy and save happen as
        // one step. Two concurrent adds can't both copy the same old array and lose an entry.
        synchronized (CheckinCoordinateAddHandler.restrictions) {
            final CheckinCoordinate[] old = CheckinCoordinateAddHandler.restrictions.allowedCoordinates;
            final CheckinCoordinate[] coordinates = Arrays.copyOf(old, old.length + 1);
            coordinates[old.length] = coordinate;
            CheckinCoordinateAddHandler.restrictions.saveCoordinates(coordinates);
        }
        return CheckinCoordinateAddHandler.successResult;
    }

    /**
     * Latitude must lie in -90..90 and longitude in -180..180, both ends included, and the radius
     * must be above zero. NaN fails every comparison. For example, (10.7769, 106.7009, 200) passes
     * and R = 0 fails.
     */
    static boolean isValidCoordinate(final double latitude, final double longitude, final double R) {
        return -90 <= latitude && latitude <= 90 && -180 <= longitude && longitude <= 180 && R > 0;
    }

    /**
     * The defaults are a sample centre with a 200 m radius, and they pass isValidCoordinate.
     */
    @Override
    public final void initDefaults(final Request request) {
        this.latitude = 10.7769;
        this.longitude = 106.7009;
        this.R = 200;
    }
}
