/*
 * Stores or removes the uploaded file of a quarter-end record and keeps its closing flag in step.
 * Null or empty content clears the flag and deletes the file; any other content is written and
 * then sets the flag. Its static quarterEndStore is separate from the one in WorkflowTaskBase and
 * needs its own assignment.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class FundAccountFileSave extends AuthorizedCommand {
    public static QuarterEndClosingStore quarterEndStore;
    public int id;

    @Override
    public final ApiResponse denyAccess() {
        if (id <= 0 || quarterEndStore.countPages() <= id) return ResultCodes.outOfSizeResult;
        // empty content removes the file
        if (fileContent == null || fileContent.length == 0) {
            quarterEndStore.setClosingFlag(id, false);
            new File(quarterEndStore.filePath(id)).delete();
        } else try {
            Files.write(Paths.get(quarterEndStore.filePath(id)), fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            // The flag is set only after the write succeeds, so an IOException leaves it unchanged
            // and returns exceptionResult.
            quarterEndStore.setClosingFlag(id, true);
        } catch (IOException e) {
            e.printStackTrace();
            return ResultCodes.exceptionResult;
        }
        return ResultCodes.successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return context.allowedEmployeeIds;
    }
}
