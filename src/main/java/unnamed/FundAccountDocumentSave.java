package unnamed;

/** Saves the document (.qdoc) of a quarter-end closing; an empty body removes it. */
public class FundAccountDocumentSave extends AuthorizedCommand {
    public int id;

    @Override
    public final ApiResponse denyAccess() {
        QuarterEndClosingStore store = FundAccountFileSave.quarterEndStore;
        if (id <= 0 || store.countPages() <= id) return ResultCodes.outOfSizeResult;
        // a failed write leaves the flag
        boolean written = BaseTask.saveFile(store.documentPath(id), fileContent);
        if (written || fileContent == null || fileContent.length == 0) store.setClosingDocumentFlag(id, written);
        else return ResultCodes.exceptionResult;
        return ResultCodes.successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return context.allowedEmployeeIds;
    }
}
