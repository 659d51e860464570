/*
 * Stores or removes an employee's file for one month, at the path employeeDb.payslipPath gives.
 * After the id range check, an absent or empty fileContent deletes that file and answers success.
 * Otherwise the parent directory is ensured and the bytes replace any earlier content. A write
 * failure is logged and answers exceptionResult.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/** Saves the request body as an employee's file of a month (payslip/yyyyMM); an empty body deletes it. */
public class SaveMonthlyFile extends AttachmentHandlerBase {
    public int employeeID;
    public long timeOfMonth;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.employeeID <= 0 || employeeDb.getCount() <= this.employeeID) {
            return outOfSizeResult;
        }
        final String path = employeeDb.payslipPath(this.employeeID, this.timeOfMonth);
        if (fileContent == null || fileContent.length == 0) {
            // The delete's boolean result is not read, so a file that was never there still ends
            // in success.
            new File(path).delete();
            return successResult;
        }
        try {
            AppConfig.ensureDirectory(new File(path).getParent());
            Files.write(Paths.get(path), fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            return successResult;
        } catch (IOException e) {
            ErrorLogger.log("SaveMonthlyFile", "execute", e);
            return exceptionResult;
        }
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return Permissions.shiftManage;
    }
}
