/*
 * Stores an access level and encoded password for a receivable and logs its id in the version log,
 * so sync reads report the change.
 */
package unnamed;

import java.nio.ByteBuffer;

public class SetReceivableAccessPassword extends TransactionRequest {

    public int receivableID;
    public byte accessLevel;
    public String accessPassword;

    @Override
    public Object execute(Session session, Request request) {
        if (receivableID <= 0 || receivableStore.countPages() <= receivableID) {
            return outOfSizeResult;
        }
        ReceivableStore store = receivableStore;
        int id = receivableID;
        long hash = ReceivableStore.codec.encode(accessPassword);
        store.versions.append(id);
        // One level byte plus the eight-byte encoded password fill the 9 bytes, written at id *
        // 219 + 27, which is 246 for receivable 1.
        ByteBuffer buffer = ByteBuffer.allocate(9);
        buffer.put(accessLevel);
        buffer.putLong(hash);
        buffer.flip();
        store.writeBuffer(id * 219 + 27, buffer);
        return successResult;
    }
}
