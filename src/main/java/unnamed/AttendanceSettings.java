/*
 * Holds values only, with no checks or methods; a new instance starts with null shiftWork, zeros
 * and false.
 */
package unnamed;

/** An employee's check-in settings, read by EmployeeDatabase.readAttendanceSettings. */
public class AttendanceSettings {
    public int employeeID;
    public String shiftWork;
    public byte checkinAttendanceType;
    public byte checkinIpType;
    public boolean flagCheckinCoordinates;
    public boolean flagCheckinWithPicture;
    public int numberDeviceCheckin;
}
