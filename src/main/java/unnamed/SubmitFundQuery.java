/*
 * Reads a batch of submit funds by id. It drops repeated ids, loads each id from 1 to
 * countPages()-1 from the store, and returns the records with the page count as the message text.
 * initDefaults fills ids 1 to 10 for trying the API.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public class SubmitFundQuery extends SubmitFundTaskBase {
    /*================>>>> SERIALIZABLE DATA validate region <<<<==================*/
    /**
     * Mã các phiếu yêu cầu quỹ
     */
    public long[] listSubmitfundID;

    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final Object execute(Session session, Request request) {
        if (listSubmitfundID == null || listSubmitfundID.length == 0) {
            return invalidResult;
        }

        // A HashSet removes repeats: {3,3,5} loads records 3 and 5 once each, in the set's order
        // rather than the request's order.
        HashSet<Long> uniqueSubmitFundIds = new HashSet<>();
        for (long id : listSubmitfundID) {
            uniqueSubmitFundIds.add(id);
        }

        long[] distinctSubmitFundIds = new long[uniqueSubmitFundIds.size()];
        int i = 0;
        for (long id : uniqueSubmitFundIds) {
            distinctSubmitFundIds[i++] = id;
        }

        long max = submitFundStore.countPages();
        ArrayList<SubmitFundRecord> submitFundList = new ArrayList<>();
        for (long id : distinctSubmitFundIds) {
            // Ids out of range are skipped, not reported, so the list can be shorter than the
            // request or even empty.
            if (0 < id && id < max) {
                SubmitFundRecord submitFund = submitFundStore.getSubmitFund(id);
                submitFundList.add(submitFund);
            }
        }
        // The page count is sent back as the message text, so callers learn the store's valid id
        // range.
        return new ApiResponse(1 , "" + max , submitFundList);
    }
    /*================>>>> ADDITION TOOL region <<<<==================*/

    @Override
    public final void initDefaults(Request request) {
        listSubmitfundID = new long[] {1,2,3,4,5,6,7,8,9,10};
    }
}
