/*
 * Returns a File for the stored document path of a quotation ID, without checking the ID.
 */
package unnamed;

import java.io.File;

public class QuotationFileLocator extends ProposalBase {
    public int quotationID;

    @Override
    public final Object execute(Session employee, Request request) {
        return new File(quotationStore.getFilePath(quotationID));
    }
}
