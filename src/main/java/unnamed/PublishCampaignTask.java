/*
 * Overwrites an existing campaign's editable fields from the request, which also clears its
 * approval. It refreshes the snapshot list when the campaign's status is not -1 and its posting is
 * still open.
 */
package unnamed;

public class PublishCampaignTask extends SecondaryTask {

    public Campaign campaign;

    @Override
    public final Object execute(Session session, Request request) {

        if (campaign.campaignID <= 0 || campaignStore.countPages() <= campaign.campaignID) {

            return outOfSizeResult;
        }

        campaignStore.writeCampaign(campaign);

        if (campaignStore.getStatus(campaign.campaignID) != -1
            && campaignStore.getPostingExpiryDate(campaign.campaignID) > System.currentTimeMillis()) {

            campaignStore.reloadCampaigns();
        }

        return successResult;
    }

    @Override
    public final void initDefaults(Request request) {

        this.campaign = campaignStore.loadCampaign(1);

        if (campaign !=null) {

            // Thirty days is 2,592,000,000 ms, which exceeds int's maximum, so the long literal is
            // needed.
            campaign.onBoardAt = System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 30);
        }
    }

}
