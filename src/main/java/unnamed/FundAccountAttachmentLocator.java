/*
 * Returns the File at the fund account's attachment path, and checks neither that the account nor
 * that the file exists.
 */
package unnamed;

import java.io.File;

public class FundAccountAttachmentLocator extends WorkflowTaskBase {
    public int fundAccountID;

    @Override
    public final Object execute(Session employee, Request request) {
        return new File(fundAccountStore.attachmentPath(fundAccountID));
    }
}
