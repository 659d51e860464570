/*
 * Records an employee check-in. The employee ID is taken from the session when one is present,
 * then range-checked against the employee store. A passcode is then looked up for the supplied
 * check identifier. The client IP is worked out from forwarding headers when the socket peer is a
 * local address, or from the socket otherwise, and everything is handed to the timesheet store.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class CheckinHandler extends ShiftBaseService {
    public int employeeID;
    public byte deviceType;
    public double latitude;
    public double longitude;
    public long checkIdentifier;

    @Override
    public final Object execute(final Session session, final Request request) {
        // Without a session, the employeeID already set on this handler is used as is.
        if (session != null) {
            this.employeeID = session.employeeID;
        }
        // Valid IDs run from 1 up to count minus 1, so ID 0 is always rejected.
        if (this.employeeID <= 0 || CheckinHandler.employeeDb.getCount() <= this.employeeID) {
            return CheckinHandler.outOfSizeResult;
        }
        final long passcode = CheckinHandler.employeeDb.getCheckPasscode(this.employeeID, this.checkIdentifier);
        // A -1 from the lookup means the check identifier is not accepted for this employee.
        if (passcode == -1L) {
            return CheckinHandler.permissionDeniedResult;
        }
        final InetAddress peer = request.socket.getInetAddress();
        String ipAddress = null;
        // Forwarding headers are read only for loopback, site-local or link-local peers; for any
        // other peer the socket address is used directly.
        if (peer.isLoopbackAddress() || peer.isSiteLocalAddress() || peer.isLinkLocalAddress()) {
            ipAddress = forwardedAddress(request);
        }
        if (ipAddress == null) {
            ipAddress = peer.getHostAddress();
        }
        InetAddress address;
        try {
            address = InetAddress.getByName(ipAddress);
        } catch (final UnknownHostException e) {
            address = request.socket.getInetAddress();
        }
        final ApiResponse response = new ApiResponse(1);
        response.data = CheckinHandler.timesheetStore.checkIn(this.employeeID, ipAddress, address, this.deviceType, passcode,
                this.latitude, this.longitude, null);
        return response;
    }

    /**
     * Reads x-forwarded-for first, then falls back to x-real-ip; a null, empty or "unknown" value
     * counts as absent. For a header value "a, b, c" the last entry " c" is taken and trimmed to
     * "c". Returns null when nothing usable remains.
     */
    static String forwardedAddress(final Request request) {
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
