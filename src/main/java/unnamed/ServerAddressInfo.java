/*
 * Builds one shared instance on first use, by scanning every network interface once. It keeps the
 * first public IPv4 address and the raw bytes of the first public IPv6 address. Loopback,
 * link-local and site-local addresses are skipped. Any failure during the scan is logged and
 * leaves the fields not yet found null.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The server's own public addresses, read from its network interfaces at start. */
public final class ServerAddressInfo {
    private static ServerAddressInfo instance;
    public InetAddress publicIpv4;
    public byte[] publicIpv6;

    private ServerAddressInfo() {
        try {
            for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nic.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress() || address.isSiteLocalAddress()) continue;
                    if (address instanceof Inet4Address && publicIpv4 == null) publicIpv4 = address;
                    // Masking the first byte with 0xfe and comparing to 0xfc matches first bytes
                    // fc and fd, the unique-local fc00::/7 range, which is skipped.
                    if (address instanceof Inet6Address && publicIpv6 == null && (address.getAddress()[0] & 0xfe) != 0xfc) publicIpv6 = address.getAddress();
                }
            }
        } catch (Exception ex) {
            ErrorLogger.log("ServerAddressInfo", "init", ex);
        }
    }

    public static synchronized ServerAddressInfo getInstance() {
        if (instance == null) instance = new ServerAddressInfo();
        return instance;
    }
}
