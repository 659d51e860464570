/*
 * Sets a proposal's status byte after range checking the ID and stamping the update with the
 * caller's ID, or with Integer.MAX_VALUE for a null session.
 */
package unnamed;

public class ProposalStatusSet extends ProposalBase {
    public int proposalID;
    public byte status;

    @Override
    public final Object execute(Session employee, Request request) {
        if (proposalID <= 0 || proposalStore.countPages() <= proposalID) return outOfSizeResult;
        proposalStore.stampUpdate(proposalID, employee == null ? Integer.MAX_VALUE : employee.employeeID);
        proposalStore.setStatus(proposalID, status);

        return successResult;
    }
}
