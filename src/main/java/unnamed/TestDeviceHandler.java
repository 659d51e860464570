package unnamed;

/** Whether a device may check in for me: its name, none where no check-in device is registered. */
public class TestDeviceHandler extends TimeTrackerBase {
    public long checkIdentifier;

    @Override
    final Object track(final Session session, final Request request) {
        final long passcode = employeeDb.getCheckPasscode(this.employeeID, this.checkIdentifier);
        if (passcode == -1L) {
            return permissionDeniedResult;
        }
        return new ApiResponse(1, null, passcode == 0L ? null : Codec.longToString(passcode));
    }
}
