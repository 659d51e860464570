package unnamed;

import java.util.HashMap;

/**
 * Starts a CV for a campaign open on the careers web: its cvID, the token of the next steps
 * (header token-cv), the questions to answer and the names of the active hire platforms.
 */
public class CareersCvInitTask extends BaseService {
    public static SiteConfig sharedConfig;
    public static CampaignStore campaignStore;

    public int campaignID;

    @Override
    public final Object execute(final Request request) {
        if (!campaignStore.isDisplayed(this.campaignID)) {
            return notExistResult;
        }
        final int cvID = BaseTask.candidateStore.createCandidate(this.campaignID);
        if (cvID < 0) {
            return errorResult;
        }
        final HashMap<String, Object> data = new HashMap<>();
        data.put("cvID", cvID);
        data.put("token", BaseTask.candidateStore.createToken(this.campaignID, cvID));
        data.put("listJobQuestion", campaignStore.loadCampaign(this.campaignID).listJobQuestion);
        data.put("hirePlatforms", BaseTask.hirePlatformStore.loadPlatformNames(this.campaignID));
        return new ApiResponse(1, null, data);
    }
}
