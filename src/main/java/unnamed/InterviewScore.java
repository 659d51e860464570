/*
 * One interview slot of a candidate; CandidateProfile.readRecord fills nine of them.
 */
package unnamed;

public class InterviewScore {

    public boolean isOnline;
    public int interviewerID;
    public long time;
    public String room;
    public String comment;
    public byte status;
    public float score;
}
