/*
 * Validates the campaign and platform name, stores a new hire platform built from the request
 * fields, marks it active and returns its new id.
 */
package unnamed;

/** Adds an active hire platform to a campaign and answers its hirePlatformID. */
public class HirePlatformInsertTask extends SecondaryTask {
    public int campaignID;
    public String platformName;
    public String description;
    public String platformUrl;
    public double cost;

    @Override
    public Object execute(final Session session, final Request request) {
        // The campaign check comes first, so an unknown campaign answers outOfSizeResult even when
        // the name is also empty.
        if (!isCampaign(this.campaignID)) {
            return outOfSizeResult;
        }
        if (isNullOrEmpty(this.platformName)) {
            return invalidResult;
        }
        final int id = hirePlatformStore.insertHirePlatform(platform(session));
        // A negative id from the store means the insert failed, and nothing is marked active.
        if (id < 0) {
            return errorResult;
        }
        // Status 1 makes the platform active; the count setPlatformStatus returns is written to
        // the campaign, as HirePlatformStatusTask does.
        campaignStore.setHirePlatforms(this.campaignID, hirePlatformStore.setPlatformStatus(this.campaignID, id, (byte) 1));
        return new ApiResponse(1, null, id);
    }

    /**
     * Also used by HirePlatformUpdateInfoTask, which adds the platform id to the object built
     * here; createBy comes from the session's employee.
     */
    final HirePlatform platform(final Session session) {
        final HirePlatform platform = new HirePlatform();
        platform.campaignID = this.campaignID;
        platform.createBy = employeeOf(session);
        platform.platformName = this.platformName;
        platform.description = this.description;
        platform.platformUrl = this.platformUrl;
        platform.cost = this.cost;
        return platform;
    }
}
