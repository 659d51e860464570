/*
 * Saves or deletes a liability's backup file from the uploaded data and keeps the liability
 * store's attachment flag in step with the file on disk.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/** @noinspection unused*/
public class LiabilityBackupFileWriter extends FileWriteBase {
    public int liabilityID;

    @Override
    public final ApiResponse saveFile() {
        int i = liabilityID;
        // Ids 1 through countPages()-1 are accepted and 0 is rejected; with 10 pages, valid ids
        // run from 1 to 9.
        if (i <= 0 || liabilityStore.countPages() <= i) {
            return BaseService.outOfSizeResult;
        }
        // No data removes the file and clears the flag; any bytes overwrite the file, and the flag
        // is set only when the write succeeds, while an IOException returns the exception result
        // instead.
        if (data == null || data.length == 0) {
            new File(filePaths.getLiabilityBackupPath(i)).delete();
            liabilityStore.setHasAttachment(i, false);
        } else {
            try {
                Files.write(Paths.get(filePaths.getLiabilityBackupPath(i)), data,
                        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING
                );
                liabilityStore.setHasAttachment(i, true);
            } catch (IOException ex) {
                ex.printStackTrace();
                return BaseService.exceptionResult;
            }
        }
        return BaseService.successResult;
    }
}
