/*
 * Sets a quotation's status byte. Any ID bounds are left to setStatus, whose false answer becomes
 * outOfSizeResult.
 */
package unnamed;

public class QuotationStatusSet extends ProposalBase {
    public int quotationID;
    public byte status;

    @Override
    public final void initDefaults(Request request) {
        quotationID = 1;
        status = 2;
    }

    @Override
    public final Object execute(Session employee, Request request) {
        return quotationStore.setStatus(quotationID, status) ? successResult : outOfSizeResult;
    }

}
