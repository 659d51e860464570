/*
 * Loads the liabilities for a list of IDs and returns the found records in request order. IDs that
 * are out of range or don't load are skipped.
 */
package unnamed;

import java.util.ArrayList;

public class LiabilityListQuery extends ReadRequestHandler {

    public int[] listLiabilityIDs;
    @Override
    public final void initDefaults(Request request){
        // The default request asks for IDs 1 through 10.
        this.listLiabilityIDs = new int[]{1,2,3,4,5,6,7,8,9,10};
    }

    @Override
    public final Object execute(Request request){
        // A null or empty ID list gives invalidResult rather than an empty success.
        if(this.listLiabilityIDs == null || this.listLiabilityIDs.length == 0)
            return invalidResult;

        int countPage = (int) this.liabilityStore.countPages();
        ArrayList<LiabilityRecord> recordList = new ArrayList<>();

        LiabilityRecord rec;
        for (int id :
                this.listLiabilityIDs) {
            // Bad IDs are skipped without an error, and a repeated ID is loaded and added again.
            if(id <= 0 || id >= countPage)
                continue;

            rec = this.liabilityStore.loadLiability(id);
            if(rec == null)
                continue;

            recordList.add(rec);
        }
        ApiResponse pong;

        (pong = new ApiResponse(1)).data = recordList;
        return pong;
    }
}
