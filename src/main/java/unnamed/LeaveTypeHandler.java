package unnamed;

/** Made by LeaveTypeFactory; no line of the code says what it answers, and no route reaches it. */
final class LeaveTypeHandler extends Handler {
    @Override
    public Object execute(Request request) {
        throw new UnsupportedOperationException("LeaveTypeHandler");
    }
}
