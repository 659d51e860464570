package unnamed;

/** The quarter-end closings saved since a version of their log, and the version reached. */
public class ListFundAccountClosings extends WorkflowTaskBase {
    public int version;

    @Override
    public final Object execute(Session employee, Request request) {
        return new ApiResponse(1, null, quarterEndStore.listClosings(version));
    }
}
