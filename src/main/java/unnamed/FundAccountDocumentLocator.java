package unnamed;

import java.io.File;

/** The document (.qdoc) of a quarter-end closing. */
public class FundAccountDocumentLocator extends WorkflowTaskBase {
    public int id;

    @Override
    public final Object execute(Session employee, Request request) {
        return new File(quarterEndStore.documentPath(id));
    }
}
