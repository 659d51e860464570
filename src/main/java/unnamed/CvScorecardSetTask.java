package unnamed;

/** Sets a CV's scorecard, the campaign's criteria as scored, and marks the CV as having one. */
public class CvScorecardSetTask extends SecondaryTask {
    public int campaignID;
    public int cvID;
    public JobQuestion[] listScorecard;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!candidateStore.exists(this.campaignID, this.cvID)) {
            return notExistResult;
        }
        if (!writeJson(sharedConfig.cvScorecardPath(this.campaignID, this.cvID), this.listScorecard)) {
            return errorResult;
        }
        candidateStore.write(this.campaignID, this.cvID, 341, new byte[] {1});
        return successResult;
    }
}
