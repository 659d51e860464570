/*
 * Saves the descriptive and contact fields of an existing receivable, first writing an edit stamp
 * of employee id and current time into the receivable's slot.
 */
package unnamed;

import java.nio.ByteBuffer;

public class SaveContractDetails extends TransactionRequest {

    public int receivableID;
    public String borrower;
    public String contractName;
    public String description;

    public String contractCode;
    public String contactName;
    public long contactPhone;
    public String contactEmail;
    public String contactAddress;
    public double contactLatitude;
    public double contactLongitude;
    public String group;
    public String project;
    public String department;
    public String office;
    public String externalRefID;

    @Override
    public Object execute(Session session, Request request) {
        if (receivableID <= 0 || receivableStore.countPages() <= receivableID) {
            return outOfSizeResult;
        }
        // A request without a session is stamped with Integer.MAX_VALUE as its employee id.
        int employeeID = session == null ? Integer.MAX_VALUE : session.employeeID;

        ReceivableStore store = receivableStore;
        // edit stamp: employee id and timestamp
        ByteBuffer buffer = ByteBuffer.allocate(12);
        buffer.putInt(employeeID);
        buffer.putLong(System.currentTimeMillis());
        buffer.flip();
        // Four bytes of id plus eight of time make the 12 bytes; the offset is receivableID * 219
        // + 13, so receivable 2 writes bytes 451 to 462.
        store.writeBuffer(receivableID * 219 + 13, buffer);
        store.saveReceivable(receivableID,
                borrower, contractName, description, contractCode,
                contactName, contactPhone, contactEmail, contactAddress,
                contactLatitude, contactLongitude,
                group, project, department, office, externalRefID);
        return successResult;
    }

    /**
     * Fills sample values for every field, targeting receivable 1 and leaving group empty.
     */
    @Override
    public void initDefaults(Request request) {
        receivableID = 0x1;
        borrower = "S:123";
        contractName = "Tiền nợ cửa hàng nhôm kính";
        description = "AAA aaa";

        contractCode = "BBBccc";
        contactName = "Nguyễn Văn A";
        contactPhone = 123456789;
        contactEmail = "contact@sample-shop.example";
        contactAddress = "123 đường Mẫu, Xã Mẫu, tỉnh BBB";
        contactLatitude = 10.428795;
        contactLongitude = 107.202302;
        group = "";
        project = "DemoProject";
        department = "Phòng Dev";
        office = "HCM";
        externalRefID = "Ref123";
    }
}
