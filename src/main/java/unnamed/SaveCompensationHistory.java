package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/** Adds a record to an employee's compensation history; answers its index. */
public class SaveCompensationHistory extends AcceptanceRequestBase {
    public int employeeID;
    public long time;
    public String title;
    public double contractualSalary;
    public double totalContractualIncome;
    public double insurableSalary;
    public byte attendancePayType;
    public double attendancePayValue;

    @Override
    public final Object execute(Session session, Request request) {
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return outOfSizeResult;
        }
        EmployeeRecord2 record = new EmployeeRecord2();
        record.time = time;
        record.title = title;
        record.contractualSalary = contractualSalary;
        record.totalContractualIncome = totalContractualIncome;
        record.insurableSalary = insurableSalary;
        record.attendancePayType = attendancePayType;
        record.attendancePayValue = attendancePayValue;
        ByteBuffer buffer = ByteBuffer.allocate(49);
        record.writeTo(buffer);
        synchronized (lock) {
            try {
                String path = employeeDb.compensationHistoryPath(employeeID);
                AppConfig.ensureDirectory(employeeDb.employeeDir(employeeID));
                Files.write(Paths.get(path), buffer.array(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                return new ApiResponse(1, null, Files.size(Paths.get(path)) / 49 - 1);
            } catch (IOException e) {
                ErrorLogger.log("SaveCompensationHistory", "execute", e);
                return exceptionResult;
            }
        }
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.payrollIds;
    }
}
