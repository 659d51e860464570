/*
 * Writes the one-byte screening status at offset 0 of the CV's record; when the store reports the
 * write failed, the not-exist result is returned.
 */
package unnamed;

/** Sets a CV's screening status. */
public class CvScreeningStatusTask extends SecondaryTask {
    public int campaignID;
    public int cvID;
    public byte screeningStatus;

    @Override
    public final Object execute(final Session session, final Request request) {
        return candidateStore.write(this.campaignID, this.cvID, 0, new byte[] {this.screeningStatus}) ? successResult : notExistResult;
    }
}
