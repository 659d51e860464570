/*
 * Writes a CV's interview result for one round into the candidate record at a fixed byte offset.
 * The result holds the comment's id, the status and the score.
 */
package unnamed;

/** Sets the result of a CV's interview round (0 to 8): comment, status and score. */
public class InterviewResultTask extends SecondaryTask {
    public int campaignID;
    public int cvID;
    public int round;
    public String comment;
    public byte status;
    public float score;

    @Override
    public final Object execute(final Session session, final Request request) {
        // Rounds run from 0 to 8; anything else answers invalidResult before anything is written.
        if (this.round < 0 || this.round >= 9) {
            return invalidResult;
        }
        final ByteWriter writer = new ByteWriter(0);
        // The comment is stored as the long id helper.getId gives for it, not as text.
        writer.writeLong(helper.getId(this.comment));
        writer.writeByte(this.status);
        writer.writeFloat(this.score);
        // The result sits 21 bytes after the round's schedule block. For round 2 that is 26 + 2 ×
        // 34 + 21 = 115. A false from the store answers notExistResult.
        return candidateStore.write(this.campaignID, this.cvID, 26 + this.round * 34 + 21, writer.buffer) ? successResult : notExistResult;
    }
}
