/*
 * Writes the post period and post URL of an existing hire platform.
 */
package unnamed;

/** Sets the period of a hire platform's post and the post's URL. */
public class HirePlatformUpdateDetailTask extends SecondaryTask {
    public int campaignID;
    public int hirePlatformID;
    public long timeBegin;
    public long timeEnd;
    public String urlDetail;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!isPlatform(this.campaignID, this.hirePlatformID)) {
            return outOfSizeResult;
        }
        // Only a positive result from setPlatformTimes counts as success; zero or a negative value
        // answers errorResult.
        return hirePlatformStore.setPlatformTimes(this.campaignID, this.hirePlatformID, this.timeBegin, this.timeEnd, this.urlDetail) > 0
                ? successResult : errorResult;
    }
}
