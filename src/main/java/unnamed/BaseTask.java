package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stores shared by every task; assign them before any task executes.
 */
public abstract class BaseTask extends AcceptanceRequestBase {

    public static SiteConfig sharedConfig;
    public static CampaignStore campaignStore;
    public static HirePlatformStore hirePlatformStore;
    public static CandidateStore candidateStore;
    public static StringStore helper;

    /** The permission masks of PrimaryTask and SecondaryTask. */
    protected static final RecruitmentIds ids = new RecruitmentIds();

    /** Whether campaignID names a saved campaign; page 0 is none. */
    static boolean isCampaign(int campaignID) {
        return campaignID > 0 && campaignStore.countPages() > campaignID;
    }

    /** Whether hirePlatformID names a whole record of the campaign's platform file. */
    static boolean isPlatform(int campaignID, int hirePlatformID) {
        return isCampaign(campaignID) && hirePlatformID >= 0
                && hirePlatformID < new File(sharedConfig.getPlatformPath(campaignID)).length() / 87;
    }

    /** The session's employee; the owner, who has none, is recorded as Integer.MAX_VALUE. */
    static int employeeOf(Session session) {
        return session == null ? Integer.MAX_VALUE : session.employeeID;
    }

    /** Writes value as JSON in the default charset, as CampaignStore and CandidateProfile read it. */
    static boolean writeJson(String path, Object value) {
        return saveFile(path, new Gson().toJson(value).getBytes());
    }

    /** Writes the bytes to path, or deletes the file when there are none; whether bytes were written. */
    static boolean saveFile(String path, byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            new File(path).delete();
            return false;
        }
        try {
            Files.write(Paths.get(path), bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
