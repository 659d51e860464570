/*
 * Adds one approval entry, with status, approver and comment, to a quotation. The store's boolean
 * answer decides between successResult and outOfSizeResult, so any ID check lives in addApproval.
 * A null session is recorded as Integer.MAX_VALUE.
 */
package unnamed;

public class QuotationApproval extends AcceptanceRequestBase {
    public int quotationID;

    public byte approvingStatus;
    public String approvingComment;

    @Override
    public final void initDefaults(Request request) {
        // Sample approval of quotation 1.
        quotationID = 1;
        approvingStatus = 2;
        approvingComment = "Đồng ý";
    }

    @Override
    public final Object execute(Session employee, Request request) {
        int employeeID = employee == null ? Integer.MAX_VALUE : employee.employeeID;
        boolean result = ProposalBase.quotationStore.addApproval(quotationID, approvingStatus, employeeID, approvingComment);
        return result ? successResult : outOfSizeResult;
    }

    @Override
    public final long[] allowedEmployeeIds() { return Codec.lockKeys; }
}
