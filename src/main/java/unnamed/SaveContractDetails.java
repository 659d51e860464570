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
        int employeeID = session == null ? Integer.MAX_VALUE : session.employeeID;

        ReceivableStore store = receivableStore;
        int _id = receivableID;
        String _borrower = borrower;
        String _contractName = contractName;
        String _description = description;
        String _contractCode = contractCode;
        String _contactName = contactName;
        long _contactPhone = contactPhone;
        String _contactEmail = contactEmail;
        String _contactAddress = contactAddress;
        double _contactLatitude = contactLatitude;
        double _contactLongitude = contactLongitude;
        String _group = group;
        String _project = project;
        String _department = department;
        String _office = office;
        String _externalRefID = externalRefID;
        int _employeeID = employeeID;
        // edit stamp: employee id and timestamp
        ByteBuffer buffer = ByteBuffer.allocate(12);
        buffer.putInt(_employeeID);
        buffer.putLong(System.currentTimeMillis());
        buffer.flip();
        store.writeBuffer(_id * 219 + 13, buffer);
        store.saveReceivable(_id,
                _borrower, _contractName, _description, _contractCode,
                _contactName, _contactPhone, _contactEmail, _contactAddress,
                _contactLatitude, _contactLongitude,
                _group, _project, _department, _office, _externalRefID);
        return successResult;
    }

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
