/*
 * Creates a receivable and returns its new id. The id is the store's current page count. A 13-byte
 * header goes at that id's slot, then saveReceivable stores the borrower, contract name and
 * description with every other field null or zero.
 */
package unnamed;

import java.nio.ByteBuffer;

public class CreateReceivable extends TransactionRequest {

    public String borrower;
    public String contractName;
    public String description;

    @Override
    public Object execute(Session session, Request request) {
        // Without a session the header records Integer.MAX_VALUE as the creator.
        int employeeID = session == null ? Integer.MAX_VALUE : session.employeeID;
        ApiResponse response = new ApiResponse(1);
        ReceivableStore store = receivableStore;
        int id = (int) store.countPages();
        // record header: creation flag, employee id, timestamp
        ByteBuffer buffer = ByteBuffer.allocate(13);
        buffer.put((byte) 1);
        buffer.putInt(employeeID);
        buffer.putLong(System.currentTimeMillis());
        buffer.flip();
        // Each receivable takes 219 bytes, so id 3 starts at byte 657; the header is written
        // before saveReceivable is called.
        store.writeBuffer(id * 219, buffer);
        store.saveReceivable(id, borrower, contractName, description, null, null, 0L, null, null, 0.0, 0.0,
                null, null, null, null, null);
        response.data = id;
        return response;
    }

    @Override
    public void initDefaults(Request request) {
        this.borrower = "C:2";
        this.contractName = "Tiền nợ cửa hàng nhôm kính";
        this.description = "AAA aaa";
    }
}
