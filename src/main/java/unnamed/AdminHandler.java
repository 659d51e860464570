/*
 * Owner-only setting: takes the owner token from a header, not a parameter, and answers
 * tokenNullResult when it is absent, tokenErrorResult when the codec rejects it, otherwise
 * apply().
 */
package unnamed;

/** An owner setting: runs apply() for a valid owner token. */
public abstract class AdminHandler extends BaseService {
    public static final TimedTokenCodec tokenCodec = TimedTokenCodec.getInstance();

    public abstract ApiResponse apply();

    @Override
    public final Object execute(Request request) {
        String token = request.getHeader("token-owner");
        if (isEmpty(token))
            return tokenNullResult;
        if (!tokenCodec.isTokenValid(token))
            return tokenErrorResult;
        return apply();
    }
}
