package unnamed;

public final class InvitationRequest extends BaseService {
	public long userID;

	public int invitation;

	@Override
	public final Object execute(Request request) {
		throw null;
	}
}
