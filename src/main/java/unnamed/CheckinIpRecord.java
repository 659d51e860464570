package unnamed;

/** An address that check-ins may come from (shifts/checkin-ip.json). */
public final class CheckinIpRecord {
    public String ip;
}
