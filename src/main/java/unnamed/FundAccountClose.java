/*
 * Writes closing data for one quarter-end record: status, fund account, closing time, balance and
 * the encoded note. It then appends the ID to the version index. Only IDs from 1 to pages minus
 * one are accepted.
 */
package unnamed;

public class FundAccountClose extends WorkflowTaskBase {

    public int id;
    public byte status;

    public int fundAccountID;
    public long closingTime;
    public double closingBalance;
    public String note;

    @Override
    public final Object execute(Session employee, Request request) {
        if (id <= 0 || quarterEndStore.countPages() <= id) return invalidResult;
        ByteWriter writer;
        (writer = new ByteWriter(0)).writeByte(status);
        writer.writeInt(fundAccountID);
        writer.writeLong(closingTime);
        writer.writeDouble(closingBalance);
        writer.writeLong(QuarterEndClosingStore.codec.encode(note));
        // The values start at 31 * id + 2, so id 3 writes from byte 95.
        quarterEndStore.writeBytes(31 * id + 2, writer.bytes);
        quarterEndStore.versionIndex.append(id);
        return successResult;
    }
}
