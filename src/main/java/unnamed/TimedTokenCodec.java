/*
 * Issues and checks expiry tokens: createToken packs now plus duration, in milliseconds, as 8
 * big-endian bytes and encodes them with encodeBytes, and isTokenValid decodes the same bytes and
 * compares them with the clock. No state is kept per token, so validity depends only on the
 * embedded expiry.
 */
package unnamed;

public final class TimedTokenCodec extends CodecBase {
    private static TimedTokenCodec instance = null;
    
    private TimedTokenCodec() {
        super(null);
    }
    
    public final String createToken(long duration) {
        long time = (System.currentTimeMillis() + duration);

        byte[] timeData = new byte[8];

        timeData[0] = (byte) (time >>> 56);
        timeData[1] = (byte) (time >>> 48);
        timeData[2] = (byte) (time >>> 40);
        timeData[3] = (byte) (time >>> 32);
        timeData[4] = (byte) (time >>> 24);
        timeData[5] = (byte) (time >>> 16);
        timeData[6] = (byte) (time >>> 8);
        timeData[7] = (byte) time;

        return this.encodeBytes(timeData);
    }

    /**
     * Returns false when decoding yields null; a token made with duration 60000 is valid for one
     * minute and false from its exact expiry onward, since the test is strictly greater.
     */
    public final boolean isTokenValid(String token) {
        byte[] timeData = this.decodeBytes(token);

        if (timeData == null) return false;

        long time = 
            (((long) (timeData[0] & 0xff) << 56) +
            ((long) (timeData[1] & 0xff) << 48) +
            ((long) (timeData[2] & 0xff) << 40) +
            ((long) (timeData[3] & 0xff) << 32) +
            ((long) (timeData[4] & 0xff) << 24) +
            ((long) (timeData[5] & 0xff) << 16) +
            ((long) (timeData[6] & 0xff) << 8) +
            (timeData[7] & 0xff));

        if (time > System.currentTimeMillis()) {
            return true;
        }

        return false;
    }
    
    public static TimedTokenCodec getInstance() {
        if (instance == null) {
            instance = new TimedTokenCodec();
        }
        
        return instance;
    }
}
