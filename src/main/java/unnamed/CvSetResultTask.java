/*
 * Writes the result byte, then the note's long id from helper.getId, at offset 332 of the CV's
 * record. When the store reports the write failed, the not-exist result is returned.
 */
package unnamed;

/** Sets a CV's final result, with a note. */
public class CvSetResultTask extends SecondaryTask {
    public int campaignID;
    public int cvID;
    public byte resultStatus;
    public String resultNote;

    @Override
    public final Object execute(final Session session, final Request request) {
        final ByteWriter writer = new ByteWriter(0);
        writer.writeByte(this.resultStatus);
        writer.writeLong(helper.getId(this.resultNote));
        return candidateStore.write(this.campaignID, this.cvID, 332, writer.buffer) ? successResult : notExistResult;
    }
}
