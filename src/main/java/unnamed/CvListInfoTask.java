package unnamed;

/** The CVs of a campaign with their answers. */
public class CvListInfoTask extends SecondaryTask {
    public int campaignID;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!isCampaign(this.campaignID)) {
            return outOfSizeResult;
        }
        return new ApiResponse(1, null, candidateStore.listCandidates(this.campaignID));
    }
}
