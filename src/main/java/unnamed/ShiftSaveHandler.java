package unnamed;

/**
 * Limits shift-changing handlers to the IDs in Permissions.shiftManage.
 */
public abstract class ShiftSaveHandler extends ShiftBaseHandler {
    @Override
    public final long[] allowedEmployeeIds() {
        return Permissions.shiftManage;
    }
}
