package unnamed;

/** Rewrites a CV's own fields: name, contact, basic and academic details, reference and platform. */
public class CvUpdateBaseInfoTask extends SecondaryTask {
    public int campaignID;
    public CandidateProfile candidate;

    @Override
    public final Object execute(final Session session, final Request request) {
        return this.candidate != null && candidateStore.writeBaseInfo(this.campaignID, this.candidate) ? successResult : notExistResult;
    }
}
