package unnamed;

/** A place that check-ins may come from: a centre and a radius R in metres (shifts/checkin-coordinate.json). */
public final class CheckinCoordinate {
    public double latitude;
    public double longitude;
    public double R;
}
