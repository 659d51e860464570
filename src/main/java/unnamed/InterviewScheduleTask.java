/*
 * Writes a CV's interview schedule for one round into the candidate record at a fixed byte offset.
 * The schedule holds the online flag, interviewer, time and room id.
 */
package unnamed;

/** Schedules a CV's interview of a round (0 to 8): online or not, interviewer, time and room. */
public class InterviewScheduleTask extends SecondaryTask {
    public int campaignID;
    public int cvID;
    public int round;
    public boolean isOnline;
    public int interviewerID;
    public long time;
    public String room;

    @Override
    public final Object execute(final Session session, final Request request) {
        // Rounds run from 0 to 8; anything else answers invalidResult before anything is written.
        if (this.round < 0 || this.round >= 9) {
            return invalidResult;
        }
        final ByteWriter writer = new ByteWriter(0);
        // The write order sets the byte layout at the offset: flag, interviewer id, time, then
        // room id.
        writer.writeBoolean(this.isOnline);
        writer.writeInt(this.interviewerID);
        writer.writeLong(this.time);
        // The room is stored as the long id helper.getId gives for it.
        writer.writeLong(helper.getId(this.room));
        // Each round's block starts at 26 + round × 34, so round 0 is at 26 and round 8 at 298.
        // InterviewResultTask writes into the same block 21 bytes further on.
        return candidateStore.write(this.campaignID, this.cvID, 26 + this.round * 34, writer.buffer) ? successResult : notExistResult;
    }
}
