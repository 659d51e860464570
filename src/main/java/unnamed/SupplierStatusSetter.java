/*
 * Passes a supplier ID and status byte to the fund store, then reports success.
 */
package unnamed;

public class SupplierStatusSetter extends FundTaskBase {
    public int supplierID;
    public byte status;

    @Override
    public final Object execute(Session session, Request request) {
        fundStore.setStatus(supplierID, status);
        return successResult;
    }
}
