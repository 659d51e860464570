package unnamed;

/** Sets the questions a candidate answers when applying to a campaign. */
public class JobQuestionSetTask extends SecondaryTask {
    public int campaignID;
    public JobQuestion[] listJobQuestion;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!isCampaign(this.campaignID)) {
            return outOfSizeResult;
        }
        return writeJson(sharedConfig.getQuestionsPath(this.campaignID), this.listJobQuestion) ? successResult : errorResult;
    }
}
