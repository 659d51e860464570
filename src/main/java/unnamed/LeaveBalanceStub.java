package unnamed;

public final class LeaveBalanceStub extends LeaveStoreHolderCommand {
	public long timeOfYear;
	public int[] listLeaveID;

	@Override
	public final Object execute(Session session, Request request) {
		throw null;
	}

	@Override
	public final void initDefaults(Request request) {
		throw null;
	}

}
