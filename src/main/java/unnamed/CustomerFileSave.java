package unnamed;

/** Saves the file (.a) of a customer, which has no flag; an empty body removes it. */
public class CustomerFileSave extends AuthorizedCommand {
    public int customerID;

    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.customerPermissions;
    }

    @Override
    public final ApiResponse denyAccess() {
        CustomerStore store = CustomerTaskBase.customerStore;
        if (customerID <= 0 || store.countPages() <= customerID) return BaseService.outOfSizeResult;
        if (!BaseTask.saveFile(store.filePath(customerID), content) && content != null && content.length > 0)
            return BaseService.exceptionResult;
        return BaseService.successResult;
    }
}
