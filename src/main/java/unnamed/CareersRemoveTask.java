package unnamed;

/** Withdraws the application of the CV that token-cv names: its applicant status becomes -1. */
public class CareersRemoveTask extends BaseService {

    @Override
    public final Object execute(final Request request) {
        final int[] cv = BaseTask.candidateStore.readToken(request.getHeader("token-cv"));
        if (cv == null) {
            return tokenErrorResult;
        }
        BaseTask.candidateStore.write(cv[0], cv[1], 342, new byte[] {-1});
        return successResult;
    }
}
