package unnamed;

/**
 * Limits shift-list handlers to the IDs in Permissions.shiftView.
 */
public abstract class ShiftListHandler extends ShiftBaseHandler {
    @Override
    public final long[] allowedEmployeeIds() {
        return Permissions.shiftView;
    }
}
