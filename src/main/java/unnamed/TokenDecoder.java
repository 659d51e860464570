package unnamed;

import java.nio.ByteBuffer;

/** The user token of the public apps: 16 sealed bytes, the expiry time and then the userID. */
public final class TokenDecoder extends CodecBase {
    /** A user token is valid for 12 hours, as the owner and employee tokens are. */
    static final long duration = 12 * 3600L * 1000L;

    public TokenDecoder() {
        super(null);
    }

    public String encode(long userID) {
        return encode(userID, duration);
    }

    /** A token valid for the given milliseconds from now. */
    public String encode(long userID, long validFor) {
        return encodeBytes(ByteBuffer.allocate(16).putLong(System.currentTimeMillis() + validFor).putLong(userID).array());
    }

    /** The token's 16 bytes, or null where it doesn't decode; the caller checks the expiry. */
    public byte[] decode(String token) {
        return decodeBytes(token);
    }
}
