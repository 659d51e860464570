package unnamed;

public final class CheckPasswordRequest extends BaseService {
	public long userID;

	public String password;

	@Override
	public final Object execute(Request request) {
		throw null;
	}
}
