package unnamed;

/** Shows a campaign on the careers web until postingExpiryDate (ms); a past date hides it. */
public class CampaignDisplayTask extends SecondaryTask {
    public int campaignID;
    public long postingExpiryDate;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!isCampaign(this.campaignID)) {
            return outOfSizeResult;
        }
        campaignStore.setPostingExpiryDate(this.campaignID, this.postingExpiryDate);
        campaignStore.reloadCampaigns();
        return successResult;
    }
}
