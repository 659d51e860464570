/*
 * Records an employee's check-in with an uploaded picture. It rejects empty uploads, a missing
 * session, out-of-range employee IDs and a passcode of -1. It then settles the client address and
 * passes everything to timesheetStore.checkIn, whose result becomes the response data. For
 * loopback, site-local or link-local peers the address comes from the forwarding headers, and it
 * falls back to the socket's own address.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class CheckinWithPictureHandler extends AttachmentHandlerBase {
    public byte deviceType;
    public double latitude;
    public double longitude;
    public long checkIdentifier;

    @Override
    public final ApiResponse execute(final Session session, final Request request) {
        if (this.fileContent == null || this.fileContent.length == 0) {
            return BaseService.invalidResult;
        }
        if (session == null) {
            return new ApiResponse(-1, "Only employee");
        }
        // Valid IDs run from 1 to getCount() - 1. An ID of 0, or one at or past the count, is
        // refused.
        if (session.employeeID <= 0 || BaseService.employeeDb.getCount() <= session.employeeID) {
            return BaseService.outOfSizeResult;
        }
        final long passcode = BaseService.employeeDb.getCheckPasscode(session.employeeID, this.checkIdentifier);
        if (passcode == -1L) {
            return BaseService.permissionDeniedResult;
        }
        final InetAddress peer = request.socket.getInetAddress();
        String ipAddress = null;
        // The headers are read only when the peer is on loopback or on a private or link-local
        // network. Otherwise the socket address stands.
        if (peer.isLoopbackAddress() || peer.isSiteLocalAddress() || peer.isLinkLocalAddress()) {
            ipAddress = forwardedAddress(request);
        }
        if (ipAddress == null) {
            ipAddress = peer.getHostAddress();
        }
        InetAddress address;
        try {
            // If the text can't be resolved, address falls back to the socket address, while
            // ipAddress still carries the header string.
            address = InetAddress.getByName(ipAddress);
        } catch (final UnknownHostException e) {
            address = request.socket.getInetAddress();
        }
        final ApiResponse response = new ApiResponse(1);
        response.data = ShiftBaseService.timesheetStore.checkIn(session.employeeID, ipAddress, address, this.deviceType, passcode,
                this.latitude, this.longitude, this.fileContent);
        return response;
    }

    private static String forwardedAddress(final Request request) {
        String ip = request.getHeader("x-forwarded-for");
        if (ip == null || ip.isEmpty() || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("x-real-ip");
            if (ip == null || ip.isEmpty() || "unknown".equalsIgnoreCase(ip)) {
                return null;
            }
        } else if (ip.contains(",")) {
            ip = ip.substring(ip.lastIndexOf(',') + 1);
        }
        ip = ip.trim();
        return ip.isEmpty() ? null : ip;
    }
}
