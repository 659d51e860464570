/*
 * Haversine distance on a sphere of mean Earth radius, 6,371 km.
 */
package unnamed;

public final class GeoUtils {
    private static final double EARTH_RADIUS = 6371000.0;

    /** The great-circle distance in metres between two points given in degrees. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Capping sqrt(a) at 1 keeps asin inside its domain when rounding lifts a just above 1.
        // Antipodal points give pi times the radius.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
