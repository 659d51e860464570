/*
 * Creates a collection for an existing receivable: it takes the next collection id from the page
 * count, writes a binary header at that id's slot, saves the fields with status 1 and linked
 * transaction 0, and returns the new id.
 */
package unnamed;

import java.nio.ByteBuffer;

public class CreateCollectionRecord extends TransactionRequest {

    public int receivableID;
    public String collectionName;
    public String collectionDescription;
    public double targetAmount;
    public String currencyCode;
    public long dueDate;

    @Override
    public Object execute(Session session, Request request) {
        // Receivable ids run from 1 to countPages() - 1; id 0 and any id at or past the page count
        // are rejected.
        if (receivableID <= 0 || receivableStore.countPages() <= receivableID) {
            return outOfSizeResult;
        }
        int employeeID = session == null ? Integer.MAX_VALUE : session.employeeID;
        ApiResponse response = new ApiResponse(1);

        int collectionID = (int) collectionStore.countPages();
        // record header: receivable id, employee id, timestamp
        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.putInt(receivableID);
        buffer.putInt(employeeID);
        buffer.putLong(System.currentTimeMillis());
        // flip() sets the limit to 16 and the position to 0, so writeBuffer sees all three header
        // values.
        buffer.flip();
        collectionStore.writeBuffer(collectionID * 89, buffer);
        collectionStore.saveCollection(collectionID, employeeID, (byte) 1, 0, collectionName,
                collectionDescription, targetAmount, currencyCode, dueDate);
        response.data = collectionID;
        return response;
    }
}
