package unnamed;

/**
 * One timesheet entry: shift times, pay factors, check-in and check-out times, positions, devices,
 * addresses and leave details. readFrom decodes it from a fixed binary layout, in which each
 * string is stored as a long key resolved through the static timeFormatter. That store must
 * therefore be set before any read. The raw address bytes are transient, and checkinIP and
 * checkoutIP hold their printable forms, which handlers fill in.
 */
public final class TimesheetRecord {
    public static StringStore timeFormatter;
    public int employeeID;
    public int timesheetID;
    public String shiftName;
    public long timeBegin;
    public long timeEnd;
    public long timeBeginEarly;
    public long timeEndLate;
    public long breakTimeBegin;
    public long breakTimeEnd;
    public double coefficientsSalary;
    public double bonus;
    public byte attendanceType;
    public byte ipType;
    public boolean isTakePicture;
    public boolean flagCoordinates;
    public long timeCheckIn;
    public long timeCheckOut;
    public double checkinLatitude;
    public double checkinLongitude;
    public double checkoutLatitude;
    public double checkoutLongitude;
    public byte deviceTypeIn;
    public String deviceNameIn;
    public byte deviceTypeOut;
    public String deviceNameOut;
    public String checkinIP;
    public String checkoutIP;
    public int leaveID;
    public byte leaveType;
    public byte lateType;
    public boolean hasAttachment;
    public String reasonLateOrLeave;
    public transient byte[] checkinAddress;
    public transient byte[] checkoutAddress;
    static final byte[] ipBytesPadding;
    private static final byte[] zeroPadding;

    /**
     * True when both ranges are identical, or when an endpoint of either range lies strictly
     * inside the other. For example, 10–20 against 15–25 is true because 15 lies inside 10–20.
     * Ranges that only touch, such as 10–20 and 20–30, return false.
     */
    public final boolean overlapsWith(final long timeBegin, final long timeEnd) {
        return (this.timeBegin == timeBegin && this.timeEnd == timeEnd)
                || ((timeBegin < this.timeBegin && this.timeBegin < timeEnd) || (timeBegin < this.timeEnd && this.timeEnd < timeEnd)
                        || (this.timeBegin < timeBegin && timeBegin < this.timeEnd)
                        || (this.timeBegin < timeEnd && timeEnd < this.timeEnd));
    }

    /**
     * Fields are read in a fixed order that must match the writer byte for byte. Reading in any
     * other order would shift every later field.
     */
    public final void readFrom(final ByteReader reader) {
        this.shiftName = TimesheetRecord.timeFormatter.getString(reader.readLong());
        this.timeBegin = reader.readLong();
        this.timeEnd = reader.readLong();
        this.timeBeginEarly = reader.readLong();
        this.timeEndLate = reader.readLong();
        this.breakTimeBegin = reader.readLong();
        this.breakTimeEnd = reader.readLong();
        this.coefficientsSalary = reader.readDouble();
        this.bonus = reader.readDouble();
        this.attendanceType = reader.readByte();
        this.ipType = reader.readByte();
        this.isTakePicture = reader.readBoolean();
        this.flagCoordinates = reader.readBoolean();
        this.timeCheckIn = reader.readLong();
        this.timeCheckOut = reader.readLong();
        this.checkinLatitude = reader.readDouble();
        this.checkinLongitude = reader.readDouble();
        this.checkoutLatitude = reader.readDouble();
        this.checkoutLongitude = reader.readDouble();
        this.deviceTypeIn = reader.readByte();
        this.deviceNameIn = TimesheetRecord.timeFormatter.getString(reader.readLong());
        this.deviceTypeOut = reader.readByte();
        this.deviceNameOut = TimesheetRecord.timeFormatter.getString(reader.readLong());
        // IPv4 addresses are stored in a 16-byte slot, the rest is skipped
        if (reader.readBoolean()) {
            // A true flag means a 16-byte address is stored.
            reader.readBytes(this.checkinAddress = new byte[16]);
        } else {
            // IPv4 takes 4 address bytes followed by 12 padding bytes, so both kinds fill a
            // 16-byte slot.
            reader.readBytes(this.checkinAddress = new byte[4]);
            // The padding goes into a shared static buffer and is thrown away.
            reader.readBytes(TimesheetRecord.zeroPadding);
        }
        if (reader.readBoolean()) {
            reader.readBytes(this.checkoutAddress = new byte[16]);
        } else {
            reader.readBytes(this.checkoutAddress = new byte[4]);
            reader.readBytes(TimesheetRecord.zeroPadding);
        }
        // Leave data follows the two address slots.
        this.leaveID = reader.readInt();
        this.leaveType = reader.readByte();
        this.lateType = reader.readByte();
        this.hasAttachment = reader.readBoolean();
        this.reasonLateOrLeave = TimesheetRecord.timeFormatter.getString(reader.readLong());
    }

    static {
        ipBytesPadding = new byte[17];
        // 12 is the gap between a 4-byte IPv4 address and the 16-byte slot.
        zeroPadding = new byte[12];
    }
}
