/*
 * Returns the CV's scorecard path as a File when the candidate store holds that CV, otherwise the
 * not-exist result.
 */
package unnamed;

import java.io.File;

/** A CV's scorecard. */
public class CvScorecardGetTask extends SecondaryTask {
    public int campaignID;
    public int cvID;

    @Override
    public final Object execute(final Session session, final Request request) {
        return candidateStore.exists(this.campaignID, this.cvID) ? new File(sharedConfig.cvScorecardPath(this.campaignID, this.cvID)) : notExistResult;
    }
}
