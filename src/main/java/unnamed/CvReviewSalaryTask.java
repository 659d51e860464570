package unnamed;

/** The salary reviewer's decision on a CV's expected salary; the reviewer is the caller. */
public class CvReviewSalaryTask extends PrimaryTask {
    public int campaignID;
    public int cvID;
    public byte salaryStatus;

    @Override
    public final Object execute(final Session session, final Request request) {
        final ByteWriter writer = new ByteWriter(0);
        writer.writeInt(employeeOf(session));
        writer.writeByte(this.salaryStatus);
        return candidateStore.write(this.campaignID, this.cvID, 21, writer.buffer) ? successResult : notExistResult;
    }
}
