/*
 * Changes only the attachment flag of an existing fund account. An unknown id answers
 * notExistResult with no write.
 */
package unnamed;

/** Sets the attachment flag of a fund account. */
public class SetFundAccountAttachment extends WorkflowTaskBase {
    public int fundAccountID;
    public boolean hasAttachment;

    @Override
    public final Object execute(Session session, Request request) {
        if (fundAccountStore.getFundAccount(fundAccountID) == null) return notExistResult;
        fundAccountStore.setAttachmentFlag(fundAccountID, hasAttachment);
        return successResult;
    }
}
