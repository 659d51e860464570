/*
 * Describes one interview round of a campaign; CampaignStore.loadCampaign reads an array of them
 * with Gson from the campaign's rounds JSON file.
 */
package unnamed;

public class InterviewRound {

    // sub constant
    private static byte
    ROUND_1 = 1,
    ROUND_2 = 2,
    ROUND_3 = 3,
    ROUND_4 = 4,
    ROUND_5 = 5,
    ROUND_6 = 6,
    ROUND_7 = 7,
    ROUND_8 = 8,
    ROUND_9 = 9,
    ROUND_10 = 10;

    // data
    public String roundName;
    public String note;
    public int[] listInterviewers;
}
