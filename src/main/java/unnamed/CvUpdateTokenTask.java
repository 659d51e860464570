package unnamed;

/** A token with which the candidate updates the CV on the careers web. */
public class CvUpdateTokenTask extends SecondaryTask {
    public int campaignID;
    public int cvID;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!candidateStore.exists(this.campaignID, this.cvID)) {
            return notExistResult;
        }
        return new ApiResponse(1, null, candidateStore.createToken(this.campaignID, this.cvID));
    }
}
