/*
 * Loads the campaign and returns its listJobQuestion with code 1, or notExistResult when
 * loadCampaign gives null.
 */
package unnamed;

/** The add-on questions of a campaign's apply-cv page. */
public class CampaignDetailTask extends SecondaryTask {
    public int campaignID;

    @Override
    public final Object execute(final Session session, final Request request) {
        final Campaign campaign = campaignStore.loadCampaign(this.campaignID);
        return campaign == null ? notExistResult : new ApiResponse(1, null, campaign.listJobQuestion);
    }
}
