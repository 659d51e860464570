/*
 * Returns one response combining Gmail sender settings, the monitor's snapshot history, the
 * machine's private IPv4 addresses, body size limits and the site settings edited by the admin
 * handlers. execute reads the static serverMonitor, so that field must be assigned before the
 * first request.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.HashMap;
import java.util.List;

public final class ServerInfoHandler extends BaseService {

    @Override
    public final Object execute(Request request) {
        HashMap map = new HashMap();
        map.put("listGmailSender", systemConfig.listGmailSender);
        // Captures the history reference current now; later snapshots replace the field rather
        // than alter this list.
        map.put("ServerMonitoring", serverMonitor.history);
        map.put("", getLocalIpAddresses());
        map.put("privateMaxHttpBody", systemConfig.privateMaxHttpBody);
        map.put("publicMaxHttpBody", systemConfig.publicMaxHttpBody);

        map.put("public-domain", systemConfig.publicDomain);
        map.put("private-domain", systemConfig.privateDomain);
        map.put("viewChat", systemConfig.viewChat);
        map.put("country-code", systemConfig.countryCode);
        map.put("currency-code", systemConfig.currencyCode);
        map.put("language-default", systemConfig.languageDefault);
        map.put("time-format", systemConfig.timeFormat);
        map.put("time-zone", TimeUtil.getTimeZone());
        // response
        ApiResponse response = new ApiResponse(1);
        response.data = map;
        return response;
    }

    /**
     * Never assigned here; execute dereferences it on every call.
     */
    public static ServerMonitor serverMonitor;


    /**
     * Keeps interfaces that are up, not loopback and not virtual, then their IPv4 site-local
     * addresses (10/8, 172.16/12, 192.168/16) as text such as 192.168.1.20. An interface whose
     * status query throws is skipped.
     */
    private static List getLocalIpAddresses() {
        try {
            return NetworkInterface.networkInterfaces()
                    .filter(ni -> {
                        try {
                            return ni.isUp() && !ni.isLoopback() && !ni.isVirtual();
                        }
                        catch (SocketException e) {
                            return false;
                        }
                    })
                    .flatMap(NetworkInterface::inetAddresses)
                    .filter(address -> address instanceof Inet4Address && address.isSiteLocalAddress())
                    .map(address -> address.getHostAddress())
                    .toList();
        } catch (SocketException e) {
            // After printing the trace, the method returns null, which becomes the map value.
            e.printStackTrace();
        }
        return null;
    }

}
