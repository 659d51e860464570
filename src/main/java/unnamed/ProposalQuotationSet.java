/*
 * Points a proposal at its current quotation after stamping the proposal as updated by the caller.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class ProposalQuotationSet extends ProposalBase {
    public int proposalID;
    public int currentQuotation;

    @Override
    public final void initDefaults(Request request) {
        proposalID = 1;
        // nextInt(1, 5) excludes the upper bound, so the sample is 1 to 4.
        currentQuotation = ThreadLocalRandom.current().nextInt(1, 5);
    }

    @Override
    public final Object execute(Session employee, Request request) {
        if (proposalID <= 0 || proposalStore.countPages() <= proposalID) return outOfSizeResult;
        proposalStore.stampUpdate(proposalID, employee == null ? Integer.MAX_VALUE : employee.employeeID);
        // The quotation number is not checked against the quotation store here.
        proposalStore.setCurrentQuotation(proposalID, currentQuotation);
        return successResult;
    }
}
