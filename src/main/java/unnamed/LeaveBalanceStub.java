package unnamed;

public final class LeaveBalanceStub extends LeaveStoreHolderCommand {
	public long timeOfYear;
	public int[] listLeaveID;

	@Override
	public final Object process(Session session, Request request) {
		throw null;
	}

	@Override
	public final void setDefaults(Request request) {
		throw null;
	}

}
