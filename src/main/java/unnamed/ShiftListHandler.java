package unnamed;

public abstract class ShiftListHandler extends ShiftBaseHandler {
    @Override
    public final long[] getRequiredPermissions() {
        return Permissions.shiftView;
    }
}
