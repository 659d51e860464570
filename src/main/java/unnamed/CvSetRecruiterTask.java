package unnamed;

/** Sets the HR employee in charge of a CV, with a note. */
public class CvSetRecruiterTask extends SecondaryTask {
    public int campaignID;
    public int cvID;
    public int recruiterID;
    public String recruiterNote;

    @Override
    public final Object execute(final Session session, final Request request) {
        final ByteWriter writer = new ByteWriter(0);
        writer.writeInt(this.recruiterID);
        writer.writeLong(helper.getId(this.recruiterNote));
        return candidateStore.write(this.campaignID, this.cvID, 9, writer.buffer) ? successResult : notExistResult;
    }
}
