/*
 * Creates a liability record in the next free 208-byte slot of the liability store and returns its
 * new ID. execute first writes a 13-byte header at the start of the slot: a byte set to 1, the
 * owner's employee ID and the current time in milliseconds. It then passes the contract and
 * contact fields to addLiability. initDefaults fills every field with sample contract values.
 */
package unnamed;

public class ContractCreateRequest extends WriteRequestHandler {

    public String supplier;
    public String contractName;
    public String description;
    public String contractCode;
    public String paymentTerm;
    public String latePaymentPenalty;

    public String contactName;
    public long contactPhone;
    public String contactEmail;
    public String contactAddress;
    public double contactLatitude;
    public double contactLongitude;

    @Override
    public final void initDefaults(Request request){
        this.supplier = "Công ty ABC";
        this.contractName = "Hợp đồng mua bán hàng hóa";
        this.description = "Hợp đồng mua bán hàng hóa giữa Công ty ABC và Công ty XYZ";
        this.contractCode = "HD-001";
        this.paymentTerm = "Thanh toán trong 30 ngày";
        this.latePaymentPenalty = "5% mỗi ngày";

        this.contactName = "Nguyễn Văn A";
        this.contactPhone = 912345678;
        this.contactEmail = "contact@mail.example";
        this.contactAddress = "123 Đường Lê Lợi, Quận 1, TP.HCM";
        this.contactLatitude = 10.776530;
        this.contactLongitude = 106.700981;
    }

    @Override
    public final Object execute(Session session, Request request){
        // With no session the owner is recorded as Integer.MAX_VALUE instead of an employee ID.
        int ownerID = session == null? Integer.MAX_VALUE:session.employeeID;

        LiabilityStore store = this.liabilityStore;

        ///// send to store

        int liability_id = (int) store.countPages();
        ByteWriter writer = new ByteWriter(0);
        writer.writeByte((byte)1);
        writer.writeInt(ownerID);
        writer.writeLong(System.currentTimeMillis());


        store.writeBytes(liability_id*208, writer.bytes);
        // The five trailing nulls leave group, project, department, office and the external
        // reference empty; LiabilityUpdateRequest passes values for them in the same argument
        // positions.
        store.addLiability(liability_id, ownerID, supplier, contractName, description, contractCode, paymentTerm, latePaymentPenalty, contactName, contactPhone, contactEmail, contactAddress, contactLatitude, contactLongitude, null, null, null, null, null);


        // On success the response data is the new liability ID, which the other liability requests
        // take as liabilityID.
        ApiResponse response = new ApiResponse(1);
        response.data = liability_id;
        return response;
    }
}
