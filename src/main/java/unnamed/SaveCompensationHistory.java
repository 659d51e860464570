/*
 * Appends one fixed-size record to an employee's compensation-history file and answers the new
 * record's zero-based index. The id must lie in 1 to countEmployees() - 1 and history must be
 * non-null. The record is written into a 49-byte buffer, and the whole buffer is appended. Inside
 * the lock, the file is created if needed, appended to, and its size is read back, so the append
 * and the index come from the same step.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/** Adds a record to an employee's compensation history; answers its index. */
public class SaveCompensationHistory extends AcceptanceRequestBase {
    public int employeeID;
    public CompensationHistoryRecord history;

    @Override
    public final Object execute(Session session, Request request) {
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return outOfSizeResult;
        }
        if (history == null) {
            return invalidResult;
        }
        ByteBuffer buffer = ByteBuffer.allocate(49);
        history.writeTo(buffer);
        synchronized (lock) {
            try {
                String path = employeeDb.compensationHistoryPath(employeeID);
                AppConfig.ensureDirectory(employeeDb.employeeDir(employeeID));
                Files.write(Paths.get(path), buffer.array(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                // The index is the record count minus one: a 147-byte file holds 3 records, so the
                // one just added is index 2.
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
