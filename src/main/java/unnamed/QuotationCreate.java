/*
 * Creates a quotation linked to an existing proposal and returns the new quotation ID. An
 * out-of-range proposal ID yields invalidResult rather than outOfSizeResult. The new ID is the
 * quotation store's page count. A header with the proposal ID, status 1, creator and time goes to
 * 123 times that ID, and then saveQuotation writes the remaining fields.
 */
package unnamed;

public class QuotationCreate extends ProposalBase {
    public int proposalID;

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
        proposalID = 1;
        supplier = "Cửa hàng văn phòng phẩm (Text - nhân viên - Supplier)";
        description = "mua văn phòng phẩm cho cty";
        address = "Nhà sách nguyễn văn cừ";
        phoneNumber = 123456;
        url = "https://nhasachnguyenvancu.vn/";
    }

    @Override
    public final Object execute(Session employee, Request request) {
        if (proposalID <= 0 || proposalStore.countPages() <= proposalID) return invalidResult;
        int employeeID = employee == null ? Integer.MAX_VALUE : employee.employeeID;
        ApiResponse result = new ApiResponse(1);
        int quotationID = (int) quotationStore.countPages();
        ByteWriter buffer = new ByteWriter(0);
        buffer.writeInt(proposalID);
        buffer.writeByte((byte) 1);
        buffer.writeInt(employeeID);
        buffer.writeLong(System.currentTimeMillis());
        // For quotation ID 5 the header starts at byte 615.
        quotationStore.writeBytes(123 * quotationID, buffer.bytes);
        quotationStore.saveQuotation(quotationID,
                supplier,
                offeredPrice, counterOffer,
                currency,
                description, negotiate,
                address, phoneNumber, url
        );
        result.data = quotationID;
        return result;
    }
}
