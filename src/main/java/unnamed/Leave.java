/*
 * Plain holder of one leave request; LeaveApproveTask reads its employee, timesheet, type,
 * allowance, attachment, reason and time range to post an approved leave into the timesheet.
 */
package unnamed;

/** A leave request as LeaveStore keeps it: the request and its four review blocks. */
public class Leave {
    public int leaveID;
    /**
     * LeaveApproveTask sets this to 0 or to 2, matching the byte it writes into the file.
     */
    public byte status;
    public int ceoID;
    public byte ceoRep;
    public String ceoComment;
    public long ceoTime;
    public int hrmID;
    public byte hrmRep;
    public String hrmComment;
    public long hrmTime;
    public int leaderID;
    public byte leaderRep;
    public String leaderComment;
    public long leaderTime;
    public int managerID;
    public byte managerRep;
    public String managerComment;
    public long managerTime;
    public boolean hasAttachment;
    public int employeeID;
    public float leaveAllowance;
    public long timeOfMonth;
    public int timesheetID;
    public String reason;
    public byte leaveType;
    public long timeBegin;
    public long timeEnd;
}
