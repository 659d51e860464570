package unnamed;

/** Sets the criteria the CVs of a campaign are scored by. */
public class CandidateCriteriaTask extends SecondaryTask {
    public int campaignID;
    public JobQuestion[] listScorecardCriteria;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!isCampaign(this.campaignID)) {
            return outOfSizeResult;
        }
        return writeJson(sharedConfig.getScorecardPath(this.campaignID), this.listScorecardCriteria) ? successResult : errorResult;
    }
}
