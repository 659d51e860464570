/*
 * Lists the addresses held in the holidays maps, mapping each address text to its commit time:
 * IPv4 keys first, then IPv6 prefixes, in the insertion order the LinkedHashMap keeps.
 */
package unnamed;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/** The office addresses known now (IPv4, and IPv6 /64 prefixes), each with the time it was committed. */
public class OfficeViewHandler extends ShiftListHandler {
    @Override
    public final Object execute(final Session session, final Request request) {
        final LinkedHashMap<String, Long> addresses = new LinkedHashMap<>();
        for (final Object entry : OfficeViewHandler.holidays.timestampsByKey.entrySet()) {
            final Map.Entry e = (Map.Entry) entry;
            addresses.put(((InetAddress) e.getKey()).getHostAddress(), (Long) e.getValue());
        }
        for (final Object entry : OfficeViewHandler.holidays.timestampsByToken.entrySet()) {
            final Map.Entry e = (Map.Entry) entry;
            // The last 8 bytes stay zero, so prefix 2001:db8:1:2 prints as
            // 2001:db8:1:2:0:0:0:0/64; reading through duplicate() leaves the stored key's
            // position, and so its equality, untouched.
            final byte[] raw = new byte[16];
            ((ByteBuffer) e.getKey()).duplicate().get(raw, 0, 8);
            try {
                addresses.put(InetAddress.getByAddress(raw).getHostAddress() + "/64", (Long) e.getValue());
            } catch (final Exception ex) {
                ErrorLogger.log("OfficeViewHandler", "execute", ex);
            }
        }
        final ApiResponse response = new ApiResponse(1);
        response.data = addresses;
        return response;
    }
}
