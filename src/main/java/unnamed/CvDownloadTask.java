/*
 * Returns the CV's file path as a File when the candidate store holds that CV, otherwise the
 * not-exist result.
 */
package unnamed;

import java.io.File;

/** The CV file a candidate sent. */
public class CvDownloadTask extends SecondaryTask {
    public int campaignID;
    public int cvID;

    @Override
    public final Object execute(final Session session, final Request request) {
        return candidateStore.exists(this.campaignID, this.cvID) ? new File(sharedConfig.cvFilePath(this.campaignID, this.cvID)) : notExistResult;
    }
}
