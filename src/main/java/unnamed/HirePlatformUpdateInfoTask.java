package unnamed;

/** Rewrites a hire platform's name, description, URL and cost; this resets its approval. */
public class HirePlatformUpdateInfoTask extends HirePlatformInsertTask {
    public int hirePlatformID;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!isPlatform(this.campaignID, this.hirePlatformID)) {
            return outOfSizeResult;
        }
        final HirePlatform platform = platform(session);
        platform.hirePlatformID = this.hirePlatformID;
        return hirePlatformStore.saveHirePlatform(platform) ? successResult : exceptionResult;
    }
}
