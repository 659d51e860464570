package unnamed;

import java.nio.ByteBuffer;

public class EmployeeRecord2 {

    public static StringStore strings;
    /**
     * The fields read are 8+8+8+8+8+1+8 = 49 bytes, which matches this length.
     */
    private static int RECORD_LENGTH = 49;

    public int employeeID;
    public long time;
    public String title;
    public double contractualSalary;
    public double totalContractualIncome;
    public double insurableSalary;
    public byte attendancePayType;
    public double attendancePayValue;

    /**
     * Reads fields in a fixed order, and title arrives as a StringStore id. employeeID is not read
     * from the buffer.
     */
    public final void readFrom(ByteBuffer buffer) {
        this.time = buffer.getLong();
        this.title = strings.getString(buffer.getLong());
        this.contractualSalary = buffer.getDouble();
        this.totalContractualIncome = buffer.getDouble();
        this.insurableSalary = buffer.getDouble();
        this.attendancePayType = buffer.get();
        this.attendancePayValue = buffer.getDouble();
    }
}
