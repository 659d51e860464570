/*
 * Records the caller's office address once the office password matches. An empty configured
 * password gives disabledResult, and a null or different one gives invalidResult. A loopback,
 * site-local or link-local peer is replaced by CheckinHandler's forwarded address when there is
 * one. The address is stored with the current time in the shared holidays maps, IPv4 whole and
 * IPv6 by its first 8 bytes, and returned as text.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A device in the office commits the office's public address with the office password; for 30 minutes
 * check-ins from that address (IPv6: its /64) pass the LAN rule.
 */
public class OfficeCommitHandler extends BaseService {
    public String password;

    @Override
    public final Object execute(final Request request) {
        final String officePassword = OfficeCommitHandler.systemConfig.officePassword;
        if (isEmpty(officePassword)) {
            return OfficeCommitHandler.disabledResult;
        }
        if (this.password == null || !MessageDigest.isEqual(officePassword.getBytes(StandardCharsets.UTF_8),
                this.password.getBytes(StandardCharsets.UTF_8))) {
            return OfficeCommitHandler.invalidResult;
        }
        final InetAddress peer = request.socket.getInetAddress();
        InetAddress address = peer;
        if (peer.isLoopbackAddress() || peer.isSiteLocalAddress() || peer.isLinkLocalAddress()) {
            final String forwarded = CheckinHandler.forwardedAddress(request);
            if (forwarded != null) {
                try {
                    address = InetAddress.getByName(forwarded);
                } catch (final UnknownHostException e) {
                    return OfficeCommitHandler.invalidResult;
                }
            }
        }
        final Long now = System.currentTimeMillis();
        if (address instanceof Inet4Address) {
            ShiftBaseHandler.holidays.timestampsByKey.put(address, now);
        } else {
            // Only the /64 prefix is kept, so 2001:db8:1:2::5 and 2001:db8:1:2::9 give the same
            // key.
            final byte[] prefix = new byte[8];
            System.arraycopy(address.getAddress(), 0, prefix, 0, 8);
            // Wrapping makes the key compare by content; a bare byte[] key would compare by
            // identity.
            ShiftBaseHandler.holidays.timestampsByToken.put(ByteBuffer.wrap(prefix), now);
        }
        final ApiResponse response = new ApiResponse(1);
        response.data = address.getHostAddress();
        return response;
    }
}
