package unnamed;

/** Sets a campaign's interview rounds and their count; at most nine, the score slots of a CV. */
public class CampaignRoundsTask extends SecondaryTask {
    public int campaignID;
    public InterviewRound[] listRound;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!isCampaign(this.campaignID)) {
            return outOfSizeResult;
        }
        if (this.listRound == null || this.listRound.length > 9) {
            return invalidResult;
        }
        if (!writeJson(sharedConfig.getRoundsPath(this.campaignID), this.listRound)) {
            return errorResult;
        }
        campaignStore.setInterviewRounds(this.campaignID, this.listRound.length);
        return successResult;
    }
}
