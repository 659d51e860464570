/*
 * Builds every recruitment path from one base directory. The constructor sets dataDir under the
 * AppConfig data path and makes sure it exists. getCampaignPath appends the campaign id and a
 * slash, and every other path method adds a fixed file name to it, some with a second id.
 * getInstance creates the single instance on its first call.
 */
package unnamed;

/**
 * Recruitment paths under the data path plus "/recruitment/": the campaign store there, and one
 * directory per campaign for its job description, rounds, questions, scorecard criteria, hire
 * platforms and CVs.
 */
public final class SiteConfig {
    /** Ends with the separator. */
    public String dataDir;

    private static SiteConfig instance = null;

    private SiteConfig() {
        // AppConfig must already be usable, because the first getInstance call runs this
        // constructor.
        dataDir = AppConfig.getInstance().getDataPath() + "/recruitment/";
        AppConfig.ensureDirectory(dataDir);
    }

    public final String getCampaignPath(int campaignID) {
        // For campaign 7 this gives dataDir + "7/", so getRoundsPath(7) ends in
        // "recruitment/7/rounds.json".
        return dataDir + campaignID + "/";
    }

    public final String campaignFilePath(int campaignID) {
        return getCampaignPath(campaignID) + "job-description.html";
    }

    public final String getRoundsPath(int campaignID) {
        return getCampaignPath(campaignID) + "rounds.json";
    }

    public final String getQuestionsPath(int campaignID) {
        return getCampaignPath(campaignID) + "questions.json";
    }

    public final String getScorecardPath(int campaignID) {
        return getCampaignPath(campaignID) + "scorecard.json";
    }

    public final String getPlatformPath(int campaignID) {
        return getCampaignPath(campaignID) + "platform.data";
    }

    public final String platformFilePath(int campaignID, int hirePlatformID) {
        // No extension is added: platform 3 of campaign 7 maps to "7/platform-3".
        return getCampaignPath(campaignID) + "platform-" + hirePlatformID;
    }

    public final String getCandidatePath(int campaignID) {
        return getCampaignPath(campaignID) + "cv.data";
    }

    public final String cvFilePath(int campaignID, int cvID) {
        // CV files also have no extension: cv 12 of campaign 7 maps to "7/cv-12".
        return getCampaignPath(campaignID) + "cv-" + cvID;
    }

    public final String getAnswerPath(int campaignID, int cvID) {
        return getCampaignPath(campaignID) + "answer-" + cvID + ".json";
    }

    public final String cvScorecardPath(int campaignID, int cvID) {
        return getCampaignPath(campaignID) + "scorecard-" + cvID + ".json";
    }

    public static SiteConfig getInstance() {
        // The instance is built on the first call only; later calls return the same object with
        // the same dataDir.
        if (instance == null) {
            instance = new SiteConfig();
        }
        return instance;
    }
}
