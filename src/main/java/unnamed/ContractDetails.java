/*
 * Holds one employee's contract: its type, probation and contract expirations as long values,
 * insurance, and the salary and attendance pay figures.
 */
package unnamed;

/** An employee's contract, read by EmployeeDatabase.readContractDetails. */
public class ContractDetails {
    public int employeeID;
    public String contractType;
    public long probationExpiration;
    public long contractExpiration;
    public boolean isInsurance;
    public String insurance;
    public double contractualSalary;
    public double totalContractualIncome;
    public double insurableSalary;
    public byte attendancePayType;
    public double attendancePayValue;
}
