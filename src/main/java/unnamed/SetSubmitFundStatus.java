/*
 * Loads the submit fund whose id lies in 1 to countPages() - 1, sets its status to the given byte
 * and saves the whole record back. Other ids answer outOfSizeResult.
 */
package unnamed;

/** Changes the status of a submit fund. */
public class SetSubmitFundStatus extends SubmitFundTaskBase {
    public long submitfundID;
    public byte status;

    @Override
    public final Object execute(Session session, Request request) {
        if (submitfundID >= 1 && submitFundStore.countPages() > submitfundID) {
            SubmitFundRecord submitFund = submitFundStore.getSubmitFund(submitfundID);
            submitFund.status = status;
            submitFundStore.saveSubmitFund(submitFund);
            return successResult;
        }
        return outOfSizeResult;
    }
}
