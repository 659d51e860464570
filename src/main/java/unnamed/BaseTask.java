package unnamed;

/**
 * Stores shared by every task; assign them before any task executes.
 */
public abstract class BaseTask extends AcceptanceRequestBase {

    public static SiteConfig sharedConfig;
    public static CampaignStore campaignStore;
    public static HirePlatformStore hirePlatformStore;
    public static CandidateStore candidateStore;
    public static StringStore helper;
}
