package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class CheckinWithShiftHandler extends AttachmentHandlerBase {
    public byte deviceType;
    public double latitude;
    public double longitude;
    public long checkIdentifier;

    @Override
    public final ApiResponse execute(final Session session, final Request request) {
        if (this.attachments == null || this.attachments.length == 0) {
            return ApiHandlerBase.invalidResult;
        }
        if (session == null) {
            return new ApiResponse(-1, "Only employee");
        }
        if (session.employeeID <= 0 || ApiHandlerBase.employeeDb.getCount() <= session.employeeID) {
            return ApiHandlerBase.outOfSizeResult;
        }
        final long passcode = ApiHandlerBase.employeeDb.getCheckPasscode(session.employeeID, this.checkIdentifier);
        if (passcode == -1L) {
            return ApiHandlerBase.permissionDeniedResult;
        }
        final InetAddress peer = request.socket.getInetAddress();
        String ipAddress = null;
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
        response.data = ShiftBaseService.timesheetStore.checkIn(session.employeeID, ipAddress, address, this.deviceType, passcode,
                this.latitude, this.longitude, this.attachments);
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
