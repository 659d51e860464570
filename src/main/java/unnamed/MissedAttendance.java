package unnamed;

/** An employee's request for a forgotten check-in and/or check-out of one timesheet record. */
public final class MissedAttendance {
    public int id;
    public int employeeID;
    public int timesheetID;
    /** The asked times; 0 = not asked. */
    public long timeCheckIn;
    public long timeCheckOut;
    public String reason;
    /** 0 waiting, 1 approved, 2 rejected. */
    public byte status;
    public long timeRequest;
    public int adminID;
    public long timeUpdate;
}
