/*
 * Writes a reviewer's approval status onto an existing hire platform.
 */
package unnamed;

/** Approves or rejects a hire platform. */
public class HirePlatformReviewTask extends PrimaryTask {
    public int campaignID;
    public int hirePlatformID;
    public byte approvingStatus;

    @Override
    public final Object execute(final Session session, final Request request) {
        // The write runs only when the platform exists, and a missing platform and a failed write
        // both answer outOfSizeResult.
        return isPlatform(this.campaignID, this.hirePlatformID)
                && hirePlatformStore.writeRecordStatus(this.campaignID, this.hirePlatformID, employeeOf(session), this.approvingStatus)
                ? successResult : outOfSizeResult;
    }
}
