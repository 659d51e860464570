package unnamed;

/** The jobs open on the careers web: campaigns shown there whose posting has not expired. */
public class CareersJobListTask extends BaseService {

    @Override
    public final Object execute(final Request request) {
        return new ApiResponse(1, null, BaseTask.campaignStore.displayedCampaigns());
    }
}
