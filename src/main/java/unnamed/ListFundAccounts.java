package unnamed;

/** The fund accounts saved since a version of their log, and the version reached. */
public class ListFundAccounts extends WorkflowTaskBase {
    public int version;

    @Override
    public final Object execute(Session session, Request request) {
        return new ApiResponse(1, null, fundAccountStore.listFundAccounts(version));
    }
}
