/*
 * Returns a File for the quarter-end document path of the given ID, with no range check.
 */
package unnamed;

import java.io.File;

public class FundAccountFileLocator extends WorkflowTaskBase {
    public int id;

    @Override
    public final Object execute(Session employee, Request request) {
        return new File(quarterEndStore.filePath(id));
    }
}
