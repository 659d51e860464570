package unnamed;

public final class ExtendTokenRequest extends BaseService {
	public long userID, milliseconds;

	@Override
	public final Object execute(Request request) {
		throw null;
	}
}
