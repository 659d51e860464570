package unnamed;

/** The shift jobs' permission masks: the HRM master and the shift manager. */
public final class Permissions {
    public static final long[] shiftManage = {Codec.P0, Codec.P1};
    public static final long[] shiftView = {Codec.P0, Codec.P1};
}
