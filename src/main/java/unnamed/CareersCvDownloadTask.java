package unnamed;

import java.io.File;

/** The CV file sent with the CV that token-cv names. */
public class CareersCvDownloadTask extends BaseService {

    @Override
    public final Object execute(final Request request) {
        final int[] cv = BaseTask.candidateStore.readToken(request.getHeader("token-cv"));
        return cv == null ? tokenErrorResult : new File(BaseTask.sharedConfig.cvFilePath(cv[0], cv[1]));
    }
}
