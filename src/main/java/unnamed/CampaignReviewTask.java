package unnamed;

/** Approves a campaign, or rejects it (a negative status), which hides it from the careers web. */
public class CampaignReviewTask extends PrimaryTask {
    public int campaignID;
    public byte approvingStatus;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!isCampaign(this.campaignID)) {
            return outOfSizeResult;
        }
        campaignStore.setApproval(this.campaignID, this.approvingStatus, employeeOf(session));
        campaignStore.reloadCampaigns();
        return successResult;
    }
}
