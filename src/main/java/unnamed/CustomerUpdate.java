/*
 * Overwrites an existing customer chosen by the record's own customerID. Only ids from 1 to page
 * count minus one are saved; any other id gives the out-of-size result. initDefaults fills a
 * sample record for a default request.
 */
package unnamed;

public class CustomerUpdate extends CustomerTaskBase {
    /*================>>>> DATA validate region <<<<==================*/
    public CustomerRecord supplier;

    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final Object execute(Session session, Request request) {
        // With 10 pages, id 9 is saved while id 0 or 10 is refused.
        if (supplier.customerID > 0 && customerStore.countPages() > supplier.customerID) {
            customerStore.saveCustomer(supplier);
            return successResult;
        }
        return outOfSizeResult;
    }

    @Override
    public final void initDefaults(Request request) {
        // The sample leaves customerID at 0, so running on defaults alone returns the out-of-size
        // result.
        supplier = new CustomerRecord();
        supplier.dislpayName = "Cửa hàng vật liệu xây dựng AAA";
        supplier.customerIdentify = "4234325dsfsdf";
        supplier.email = "abc@shop.example";
        supplier.phoneNumber = -19379711459L;
        supplier.address = "công viên lê thị riêng";
        supplier.contactName1 = "Văn phòng 1 = Nguyễn văn A";
        supplier.contactPhone1 = 123456L;
        supplier.contactAddress1 = "aasdsad";
        supplier.contactName2 = "Văn phong 2";
        supplier.contactPhone2 = 45646589L;
        supplier.contactAddress2 = "ssadmflsa";
        supplier.contactName3 = "Chi nhánh 3";
        supplier.contactPhone3 = 25456532L;
        supplier.contactAddress3 = "asdljkhsadh";
    }
}
