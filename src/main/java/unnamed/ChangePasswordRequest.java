package unnamed;

public final class ChangePasswordRequest extends BaseService {
	public long userID;

	public String oldPassword, newPassword;

	@Override
	public final Object execute(Request request) {
		throw null;
	}
}
