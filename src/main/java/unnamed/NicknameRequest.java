package unnamed;

public final class NicknameRequest extends BaseService {
	public long userID;

	public String nickname;

	@Override
	public final Object execute(Request request) {
		throw null;
	}
}
