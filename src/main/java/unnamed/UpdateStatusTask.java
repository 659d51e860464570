/*
 * Writes a new status byte for an existing campaign and rebuilds the snapshot list so the change
 * shows at once; out-of-range IDs get outOfSizeResult.
 */
package unnamed;

public class UpdateStatusTask extends SecondaryTask {

    // data
    public int campaignID;
    public byte status;

    @Override
    public final Object execute(Session session, Request request) {

        if (campaignID > 0 && campaignStore.countPages() > campaignID) {

            campaignStore.setStatus(campaignID, status);
            campaignStore.reloadCampaigns();
            return successResult;
        }

        return outOfSizeResult;
    }
}
