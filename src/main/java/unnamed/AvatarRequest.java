package unnamed;

public final class AvatarRequest extends BaseService {
	public long userID;

	public int avatarID;

	@Override
	public final Object execute(Request request) {
		throw null;
	}
}
