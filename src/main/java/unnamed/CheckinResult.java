package unnamed;

/**
 * Holds a success flag and three flags for which check-in checks apply.
 */
public final class CheckinResult {
    public boolean success;
    public boolean coordinateRequired;
    public boolean ipRestrictionRequired;
    public boolean pictureVerificationRequired;
}
