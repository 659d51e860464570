package unnamed;

public final class EmailRequest extends BaseService {
	public long userID;

	public String email;

	@Override
	public final Object execute(Request request) {
		throw null;
	}
}
