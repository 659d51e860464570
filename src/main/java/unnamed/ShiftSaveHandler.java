package unnamed;

public abstract class ShiftSaveHandler extends ShiftBaseHandler {
    @Override
    public final long[] getRequiredPermissions() {
        return Permissions.shiftManage;
    }
}
