package unnamed;

public final class InviterRequest extends BaseService {
	public long userID, inviterID;

	@Override
	public final Object execute(Request request) {
		throw null;
	}
}
