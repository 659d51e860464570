/*
 * Holds public fields only, with no checks or behaviour; any field left unset keeps the Java
 * default, zero for numbers and null for strings.
 */
package unnamed;

/** The summary of an employee that EmployeeDatabase.readEmployee fills. */
public class EmployeeRecord {
    public int employeeID;
    public byte status;
    public String fullname;
    public long startTime;
    public long terminationTime;
    public byte jobLevel;
    public String position;
    public String project;
    public String department;
    public String office;
    public String nationality;
    public String email;
    public int managerID;
    public String shiftWork;
}
