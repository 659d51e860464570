/*
 * Lists a campaign's hire platforms once the campaign is known to exist.
 */
package unnamed;

/** The hire platforms of a campaign. */
public class HirePlatformQueryTask extends SecondaryTask {
    public int campaignID;

    @Override
    public final Object execute(final Session session, final Request request) {
        // An unknown campaign answers outOfSizeResult instead of an empty list.
        if (!isCampaign(this.campaignID)) {
            return outOfSizeResult;
        }
        return new ApiResponse(1, null, hirePlatformStore.loadHirePlatforms(this.campaignID));
    }
}
