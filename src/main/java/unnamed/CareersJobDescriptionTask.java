package unnamed;

import java.io.File;

/** The job description of a campaign open on the careers web; each call counts a view. */
public class CareersJobDescriptionTask extends BaseService {
    public static SiteConfig sharedConfig;
    public static CampaignStore campaignStore;

    public int campaignID;

    @Override
    public final Object execute(final Request request) {
        if (!campaignStore.isDisplayed(this.campaignID)) {
            return notExistResult;
        }
        campaignStore.incrementViews(this.campaignID);
        return new File(sharedConfig.campaignFilePath(this.campaignID));
    }
}
