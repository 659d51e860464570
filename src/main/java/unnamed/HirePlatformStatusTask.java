package unnamed;

/** Sets a hire platform's status (1 active) and answers how many platforms of the campaign are active, which the campaign keeps. */
public class HirePlatformStatusTask extends SecondaryTask {
    public int campaignID;
    public int hirePlatformID;
    public byte status;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!isPlatform(this.campaignID, this.hirePlatformID)) {
            return outOfSizeResult;
        }
        final int active = hirePlatformStore.setPlatformStatus(this.campaignID, this.hirePlatformID, this.status);
        if (active < 0) {
            return errorResult;
        }
        campaignStore.setHirePlatforms(this.campaignID, active);
        return new ApiResponse(1, null, active);
    }
}
