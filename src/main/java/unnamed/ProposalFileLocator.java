/*
 * Returns a File for the stored attachment path of a proposal ID, without checking the ID.
 */
package unnamed;

import java.io.File;

public class ProposalFileLocator extends ProposalBase {
    public int proposalID;

    @Override
    public final Object execute(Session employee, Request request) {
        return new File(proposalStore.getRecordPath(proposalID));
    }
}
