/*
 * Overwrites the fields of an existing quotation when its ID lies from 1 to pages minus one, and
 * otherwise returns outOfSizeResult. Unlike proposal updates, no editor or time stamp is written.
 */
package unnamed;

public class QuotationUpdate extends ProposalBase {
    public int quotationID;

    public String supplier;
    public double offeredPrice;
    public double counterOffer;
    public String currency;
    public String description;
    public String negotiate;

    public String address;
    public long phoneNumber;
    public String url;
    @Override
    public final void initDefaults(Request request) {
        supplier = "Text - nhân viên - Supplier";
        description = "bbbbbbbbbbbbbbbbbbb";
        negotiate = "Điều kiện thương lượng";
    }

    @Override
    public final Object execute(Session employee, Request request) {
        QuotationStore store = quotationStore;
        boolean boolResult = quotationID > 0 && store.countPages() > quotationID;
        if (boolResult) {
            store.saveQuotation(quotationID,
                    supplier,
                    offeredPrice, counterOffer,
                    currency,
                    description, negotiate,
                    address, phoneNumber, url
            );
        }
        return boolResult ? successResult : outOfSizeResult;
    }
}
