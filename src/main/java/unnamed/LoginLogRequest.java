package unnamed;

public final class LoginLogRequest extends BaseService {
	public long userID;
	public byte[] loginIP;

	public int loginType;

	@Override
	public final Object execute(Request request) {
		throw null;
	}
}
