/*
 * Records the approval decision of a proposal in the same 21-byte layout as the acceptance block,
 * but stamped with the current clock time instead of a caller-given one. The ID is appended to the
 * version index before the write, and a null session is stored as Integer.MAX_VALUE.
 */
package unnamed;

import java.nio.ByteBuffer;

// đồng ý đề xuất
public class ProposalApproval extends AcceptanceRequestBase {
    public int proposalID;
    public byte approvalStatus;
    public String approvalNote;

    @Override
    public final Object execute(Session employee, Request request) {
        if (proposalID <= 0 || ProposalBase.proposalStore.countPages() <= proposalID) return outOfSizeResult;
        ProposalStore store = ProposalBase.proposalStore;
        int employeeID = employee == null ? Integer.MAX_VALUE : employee.employeeID;
        store.versionIndex.append(proposalID);
        ByteBuffer buffer = ByteBuffer.allocate(21);
        buffer.put(approvalStatus);
        buffer.putInt(employeeID);
        buffer.putLong(System.currentTimeMillis());
        buffer.putLong(ProposalStore.codec.encode(approvalNote));
        buffer.flip();
        // approval block inside the proposal record
        store.writeBuffer(proposalID * 165 + 30, buffer);

        return successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() { return Codec.lockKeys; }
}
