package unnamed;

public final class UserStatusRequest extends BaseService {
	public long userID;

	public int status;

	@Override
	public final Object execute(Request request) {
		throw null;
	}
}
