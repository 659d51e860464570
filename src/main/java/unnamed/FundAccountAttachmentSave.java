/*
 * Saves or removes a fund account's attachment and keeps the account's attachment flag in step,
 * for the employee IDs that the context allows.
 */
package unnamed;

public class FundAccountAttachmentSave extends AuthorizedCommand {
    public int fundAccountID;

    @Override
    public final ApiResponse denyAccess() {
        FundAccountStore store = WorkflowTaskBase.fundAccountStore;
        if (store.getFundAccount(fundAccountID) == null) return ResultCodes.notExistResult;
        // empty content removes the file; a failed write leaves the flag
        boolean written = BaseTask.saveFile(store.attachmentPath(fundAccountID), fileContent);
        // The flag is set to the write result whenever the write succeeded or the body was empty.
        if (written || fileContent == null || fileContent.length == 0) store.setAttachmentFlag(fundAccountID, written);
        else return ResultCodes.exceptionResult;
        return ResultCodes.successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return context.allowedEmployeeIds;
    }
}
