package unnamed;

/** Whether a device may check in for me: its name, none where no check-in device is registered. */
public class TestDeviceHandler extends ShiftBaseService {
    public int employeeID;
    public long checkIdentifier;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (session != null) {
            this.employeeID = session.employeeID;
        }
        if (this.employeeID <= 0 || employeeDb.getCount() <= this.employeeID) {
            return outOfSizeResult;
        }
        final long passcode = employeeDb.getCheckPasscode(this.employeeID, this.checkIdentifier);
        if (passcode == -1L) {
            return permissionDeniedResult;
        }
        return new ApiResponse(1, null, passcode == 0L ? null : Codec.longToString(passcode));
    }
}
