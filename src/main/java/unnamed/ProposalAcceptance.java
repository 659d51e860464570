/*
 * Records the acceptance decision of a proposal. After range checking the ID, it appends the ID to
 * the version index. It then writes a 21-byte block of status, employee ID, the caller-given
 * acceptance time and the encoded note.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ProposalAcceptance extends AcceptanceRequestBase {
    public int proposalID;

    public byte acceptanceStatus;
    public long acceptanceTime;
    public String acceptanceNote;

    @Override
    public final Object execute(Session employee, Request request) {
        if (proposalID <= 0 || ProposalBase.proposalStore.countPages() <= proposalID) return outOfSizeResult;
        int employeeID = employee == null ? Integer.MAX_VALUE : employee.employeeID;
        ProposalStore store = ProposalBase.proposalStore;
        store.versionIndex.append(proposalID);
        ByteBuffer buffer = ByteBuffer.allocate(21);
        buffer.put(acceptanceStatus);
        buffer.putInt(employeeID);
        buffer.putLong(acceptanceTime);
        buffer.putLong(ProposalStore.codec.encode(acceptanceNote));
        buffer.flip();
        // acceptance block inside the proposal record
        store.writeBuffer(proposalID * 165 + 51, buffer);
        return successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() { return Codec.lockKeys; }
}
