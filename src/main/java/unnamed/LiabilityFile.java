/*
 * Returns a File for the contract path that indexStore gives for liabilityID, for the caller to
 * read.
 */
package unnamed;

import java.io.File;

/** @noinspection unused*/
public class LiabilityFile extends ReadRequestHandler {

    public int liabilityID;

    @Override
    public final Object execute(Request request) {
        return new File(indexStore.getLiabilityPath(liabilityID));
    }
}
