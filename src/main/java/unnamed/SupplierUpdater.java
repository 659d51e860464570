/*
 * Sends the request's supplier to the fund store's update and always reports success.
 */
package unnamed;

public class SupplierUpdater extends FundTaskBase {
    public Supplier supplier;

    @Override
    public final Object execute(Session session, Request request) {
        fundStore.updateSupplier(supplier);
        return successResult;
    }

    @Override
    public final void initDefaults(Request request) {
        // Sample defaults; unlike the creator, the contact email fields stay unset.
        supplier = new Supplier();
        supplier.name = "Cửa hàng vật liệu xây dựng AAA";

        supplier.identify = "4234325dsfsdf";

        supplier.email = "contact@supplier.example";

        supplier.phoneNumber = -19379711459L;

        supplier.address = "công viên lê thị riêng";

        supplier.contactName1 = "Văn phòng 1 = Nguyễn văn A";

        supplier.contactPhone1 = 123456;

        supplier.contactAddress1 = "aasdsad";

        supplier.contactName2 = "Văn phong 2";

        supplier.contactPhone2 = 45646589;

        supplier.contactAddress2 = "ssadmflsa";

        supplier.contactName3 = "Chi nhánh 3";

        supplier.contactPhone3 = 25456532;

        supplier.contactAddress3 = "asdljkhsadh";
    }
}
