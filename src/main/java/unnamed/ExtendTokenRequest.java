package unnamed;

public final class ExtendTokenRequest extends TokenAuthService {
	public long userID, milliseconds;

	/** A new token-user valid for the given milliseconds (at most a login's 12 hours). */
	@Override
	protected final ApiResponse validateToken(long userID) {
		if (milliseconds < 1 || milliseconds > TokenDecoder.duration)
			return invalidResult;
		return new ApiResponse(1, tokenCodec.encode(userID, milliseconds));
	}
}
