/*
 * Returns a File for the backup path that indexStore gives for liabilityID, so the caller can read
 * the liability's backup document.
 */
package unnamed;

import java.io.File;

/** @noinspection unused*/
public class LiabilityBackupFile extends ReadRequestHandler {

    public int liabilityID;

    @Override
    public final Object execute(Request request) {
        return new File(indexStore.getLiabilityBackupPath(liabilityID));
    }
}
