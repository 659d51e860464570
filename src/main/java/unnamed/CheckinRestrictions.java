/*
 * Holds the check-in restrictions: a list of allowed IP records and a list of allowed coordinates.
 * Both are loaded from JSON files by the singleton constructor and rewritten by the save methods.
 * allowedIps is a string set built from allowedIpRecords and used for exact-match lookups.
 * isCheckinAllowed decides from flag bits, using the server's public addresses and the expiring
 * cache. isInsideAllowedArea tests a point against the coordinate list.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.HashSet;

public final class CheckinRestrictions {
    private ServerAddressInfo ipResolver;
    private ExpiringCacheManager cache;
    private PathResolver paths;
    /**
     * Transient, so Gson leaves it out. It is rebuilt from allowedIpRecords whenever the records
     * are loaded or saved.
     */
    public transient HashSet allowedIps;
    public CheckinIpRecord[] allowedIpRecords;
    public CheckinCoordinate[] allowedCoordinates;
    private static CheckinRestrictions instance = null;

    private CheckinRestrictions(PathResolver paths) {
        this.ipResolver = ServerAddressInfo.getInstance();
        this.cache = ExpiringCacheManager.getInstance();
        this.paths = paths;
        if (new File(this.paths.checkinIpPath()).exists()) {
            try {
                // Parse or read errors are swallowed, which leaves the field null so the fallback
                // below puts in an empty array.
                this.allowedIpRecords = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(this.paths.checkinIpPath()))),
                        CheckinIpRecord[].class);
            } catch (Exception ex) {
            }
        }
        this.allowedIps = new HashSet<>();
        if (this.allowedIpRecords == null) {
            this.allowedIpRecords = new CheckinIpRecord[0];
        } else {
            for (CheckinIpRecord ipRecord : this.allowedIpRecords) {
                // Null entries in the JSON array are skipped.
                if (ipRecord != null) {
                    this.allowedIps.add(ipRecord.ip);
                }
            }
        }
        if (new File(this.paths.checkinCoordinatePath()).exists()) {
            try {
                // As with the IP file, a failure here leaves null, and the check below replaces it
                // with an empty array.
                this.allowedCoordinates = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(this.paths.checkinCoordinatePath()))),
                        CheckinCoordinate[].class);
            } catch (Exception ex) {
            }
        }
        if (this.allowedCoordinates == null) {
            this.allowedCoordinates = new CheckinCoordinate[0];
        }
    }

    public final synchronized void saveCoordinates(CheckinCoordinate[] coordinates) {
        try {
            final Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // The file is written first. The in-memory list is replaced only after the write
            // succeeds, so an IOException leaves the previous coordinates in effect.
            Files.write(Paths.get(this.paths.checkinCoordinatePath(), new String[0]), gson.toJson(coordinates).getBytes(),
                    StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        this.allowedCoordinates = coordinates;
    }

    public final synchronized void saveIpRecords(CheckinIpRecord[] ipRecords) {
        try {
            final Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // The write comes before any state change; on an IOException both the records and the
            // set stay as they were.
            Files.write(Paths.get(this.paths.checkinIpPath(), new String[0]), gson.toJson(ipRecords).getBytes(), StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The new set is built in full before the fields are swapped, so no half-built set is ever
        // visible in allowedIps.
        final HashSet ips = new HashSet<>();
        if (ipRecords.length > 0) {
            for (CheckinIpRecord ipRecord : ipRecords) {
                if (ipRecord != null) {
                    ips.add(ipRecord.ip);
                }
            }
        }
        this.allowedIps = ips;
        this.allowedIpRecords = ipRecords;
    }

    /**
     * Returns true as soon as one coordinate's distance to the point is below its R. A null list
     * allows any point, and an empty list allows none.
     */
    public final boolean isInsideAllowedArea(final double latitude, final double longitude) {
        if (this.allowedCoordinates == null) {
            return true;
        }
        for (final CheckinCoordinate coordinate : this.allowedCoordinates) {
            if (GeoUtils.distance(coordinate.latitude, coordinate.longitude, latitude, longitude) < coordinate.R) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bits are tested in order. 0x8 allows unconditionally. 0x4 allows an IP found in allowedIps.
     * 0x2 allows a same-network address or one held in the cache. For example, with flag 0x6 and
     * an IP not in the set, the call falls through to the network test. With none of these bits
     * set, the result is false.
     */
    public final boolean isCheckinAllowed(final byte flag, final String ip, final InetAddress address) {
        if ((flag & 0x8) == 0x8) {
            return true;
        }
        if ((flag & 0x4) == 0x4 && this.allowedIps.contains(ip)) {
            return true;
        }
        if ((flag & 0x2) == 0x2) {
            boolean sameNetwork;
            if (address != null) {
                // Loopback, link-local, site-local and wildcard addresses all count as the same
                // network.
                if (address.isLoopbackAddress() || address.isLinkLocalAddress() || address.isSiteLocalAddress()
                        || address.isAnyLocalAddress()) {
                    sameNetwork = true;
                } else {
                    final byte[] raw = address.getAddress();
                    if (raw.length == 4) {
                        // An IPv4 address must equal the server's public IPv4 exactly.
                        sameNetwork = address.equals(this.ipResolver.publicIpv4);
                    } else if ((raw[0] & 0xfe) == 252) {
                        // unique local IPv6 range fc00::/7
                        sameNetwork = true;
                    } else if (this.ipResolver.publicIpv6 != null && this.ipResolver.publicIpv6.length == 16) {
                        // same /64 prefix as the server
                        sameNetwork = Arrays.equals(raw, 0, 8, this.ipResolver.publicIpv6, 0, 8);
                    } else {
                        sameNetwork = false;
                    }
                }
            } else {
                sameNetwork = false;
            }
            // Outside the network, an address still passes if the cache knows it. IPv4 is matched
            // by the full address and IPv6 by its first 8 bytes. ByteBuffer equality compares
            // content, so a freshly wrapped prefix matches a stored one.
            if (!sameNetwork) {
                boolean known;
                if (address instanceof Inet4Address) {
                    known = this.cache.timestampsByKey.containsKey(address);
                } else if (address instanceof Inet6Address) {
                    final byte[] raw = address.getAddress();
                    final byte[] prefix = new byte[8];
                    System.arraycopy(raw, 0, prefix, 0, 8);
                    known = this.cache.timestampsByToken.containsKey(ByteBuffer.wrap(prefix));
                } else {
                    // A null address lands here, so it is rejected.
                    known = false;
                }
                if (!known) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Creates the single instance lazily on first call, reading both JSON files at that time.
     */
    public static final CheckinRestrictions getInstance() {
        if (CheckinRestrictions.instance == null) {
            return CheckinRestrictions.instance = new CheckinRestrictions(PathResolver.getInstance());
        }
        return CheckinRestrictions.instance;
    }
}
