/*
 * Base for handlers that need a user token. execute reads the "token-user" request value, decodes
 * it with the shared tokenCodec and checks its expiry. It then passes the embedded user ID to the
 * subclass's validateToken. Every decoding failure ends in tokenErrorResult, and only a missing or
 * empty token gets tokenNullResult.
 */
package unnamed;

public abstract class TokenAuthService extends BaseService {
    public static TokenDecoder tokenCodec = new TokenDecoder();
    private static String tokenKey = "token-user";

    /**
     * The userID passed in always comes from a decoded, unexpired token, never from request
     * fields.
     */
    protected abstract ApiResponse validateToken(long userID);

    @Override
    public final Object execute(Request request) {
        String jwtToken;
        if (isNullOrEmpty(jwtToken = request.get(tokenKey))) {
            return tokenNullResult;
        }

        // decoded token: 8 bytes expiry time, then 8 bytes user id (big-endian)
        long userID;
        byte[] tokenBytes;
        // Failures are mapped to distinct negatives (-1 for undecodable, -2 for wrong length, -3
        // for expired), but all of them fall below 1 further down.
        if ((tokenBytes = tokenCodec.decode(jwtToken)) == null) {
            userID = -1L;
        } else if (tokenBytes.length != 16) {
            userID = -2L;
        } else {
            long expiration = ((long) (tokenBytes[0] & 255) << 56 | (long) (tokenBytes[1] & 255) << 48 | (long) (tokenBytes[2] & 255) << 40 | (long) (tokenBytes[3] & 255) << 32 | (long) (tokenBytes[4] & 255) << 24 | (long) (tokenBytes[5] & 255) << 16 | (long) (tokenBytes[6] & 255) << 8 | (long) (tokenBytes[7] & 255));
            // The expiry is in epoch milliseconds; a token is still accepted at exactly its expiry
            // millisecond.
            if (System.currentTimeMillis() > expiration) {
                userID = -3L;
            } else {
                userID = (long) (tokenBytes[8] & 255) << 56 | (long) (tokenBytes[9] & 255) << 48 | (long) (tokenBytes[10] & 255) << 40 | (long) (tokenBytes[11] & 255) << 32 | (long) (tokenBytes[12] & 255) << 24 | (long) (tokenBytes[13] & 255) << 16 | (long) (tokenBytes[14] & 255) << 8 | (long) (tokenBytes[15] & 255);
            }
        }

        // This check also rejects valid tokens that carry an ID of zero or a negative ID.
        if (userID < 1L) {
            return tokenErrorResult;
        }
        return this.validateToken(userID);
    }
}
