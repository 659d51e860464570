/*
 * Loads proposal records for a list of IDs and returns them as an array in the same order. A null
 * or empty list is rejected as invalid.
 */
package unnamed;

public class ProposalLoader extends ProposalBase {
    public int[] listProposalID;

    @Override
    public final Object execute(Session session, Request request) {
        if (listProposalID == null || listProposalID.length == 0) {
            return invalidResult;
        } else {

            ProposalRecord[] data = new ProposalRecord[listProposalID.length];

            for (int i = 0; i < data.length; i++) {
                // IDs are not range-checked or deduplicated here; each slot holds whatever
                // loadProposal returns for that ID.
                data[i] = proposalStore.loadProposal(listProposalID[i]);
            }

            ApiResponse response = new ApiResponse(1);
            response.data = data;
            return response;
        }
    }

    /**
     * Overrides the proposal lock IDs from the base class with the default set.
     */
    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.defaultLockIds;
    }

    @Override
    public final void initDefaults(Request request) {
        listProposalID = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
    }
}
