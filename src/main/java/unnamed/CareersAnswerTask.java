package unnamed;

/** Saves the answers to the job's questions of the CV that token-cv names. */
public class CareersAnswerTask extends BaseService {
    public JobQuestion[] answerJobQuestions;

    @Override
    public final Object execute(final Request request) {
        final int[] cv = BaseTask.candidateStore.readToken(request.getHeader("token-cv"));
        if (cv == null) {
            return tokenErrorResult;
        }
        if (!BaseTask.campaignStore.isDisplayed(cv[0])) {
            return expiredResult;
        }
        return BaseTask.writeJson(BaseTask.sharedConfig.getAnswerPath(cv[0], cv[1]), this.answerJobQuestions) ? successResult : errorResult;
    }
}
