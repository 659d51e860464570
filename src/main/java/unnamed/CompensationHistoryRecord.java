/*
 * Serializes one entry of an employee's compensation history as a fixed-size binary record and
 * reads a whole history file back into a list. The title is kept in the record as a numeric id
 * from the shared StringStore, so strings must be assigned before any read or write. The employee
 * id is not part of the bytes and comes from the caller of readAll.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

public class CompensationHistoryRecord {

    public static StringStore strings;
    /**
     * 49 bytes: time 8, title id 8, three salary doubles 24, pay type 1 and pay value 8, in the
     * order readFrom and writeTo use.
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

    public final void readFrom(ByteBuffer buffer) {
        this.time = buffer.getLong();
        // The stored value is the StringStore id, resolved here back to text.
        this.title = strings.getString(buffer.getLong());
        this.contractualSalary = buffer.getDouble();
        this.totalContractualIncome = buffer.getDouble();
        this.insurableSalary = buffer.getDouble();
        this.attendancePayType = buffer.get();
        this.attendancePayValue = buffer.getDouble();
    }

    /** Writes the fields in the order readFrom reads them. */
    public final void writeTo(ByteBuffer buffer) {
        buffer.putLong(this.time);
        buffer.putLong(strings.getId(this.title));
        buffer.putDouble(this.contractualSalary);
        buffer.putDouble(this.totalContractualIncome);
        buffer.putDouble(this.insurableSalary);
        buffer.put(this.attendancePayType);
        buffer.putDouble(this.attendancePayValue);
    }

    /** The records of an employee's compensation history file, oldest first; none if it is absent. */
    public static ArrayList<CompensationHistoryRecord> readAll(int employeeID, String path) throws IOException {
        ArrayList<CompensationHistoryRecord> list = new ArrayList<>();
        if (!Files.exists(Path.of(path))) {
            return list;
        }
        ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(Path.of(path)));
        // Trailing bytes shorter than one record are ignored.
        while (buffer.remaining() >= RECORD_LENGTH) {
            CompensationHistoryRecord record = new CompensationHistoryRecord();
            record.employeeID = employeeID;
            record.readFrom(buffer);
            list.add(record);
        }
        return list;
    }
}
