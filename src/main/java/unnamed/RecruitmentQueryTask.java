package unnamed;

/** One campaign with its rounds, job questions and scorecard criteria. */
public class RecruitmentQueryTask extends SecondaryTask {
    public int campaignID;

    @Override
    public final Object execute(final Session session, final Request request) {
        final Campaign campaign = campaignStore.loadCampaign(this.campaignID);
        return campaign == null ? notExistResult : new ApiResponse(1, null, campaign);
    }
}
