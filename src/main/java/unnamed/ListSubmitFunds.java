package unnamed;

/** The submit funds saved since a version of their log, and the version reached. */
public class ListSubmitFunds extends SubmitFundTaskBase {
    public long version;

    @Override
    public final Object execute(Session session, Request request) {
        return new ApiResponse(1, null, submitFundStore.listSubmitFunds(version));
    }
}
