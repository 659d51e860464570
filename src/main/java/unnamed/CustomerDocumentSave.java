package unnamed;

/** Saves the document (.d) of a customer and its flag; an empty body removes it. */
public class CustomerDocumentSave extends AuthorizedCommand {
    public int customerID;

    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.customerPermissions;
    }

    @Override
    public final ApiResponse denyAccess() {
        CustomerStore store = CustomerTaskBase.customerStore;
        if (customerID <= 0 || store.countPages() <= customerID) return BaseService.outOfSizeResult;
        // a failed write leaves the flag
        boolean written = BaseTask.saveFile(store.documentPath(customerID), content);
        if (written || content == null || content.length == 0) store.setCustomerFlag(customerID, written);
        else return BaseService.exceptionResult;
        return BaseService.successResult;
    }
}
