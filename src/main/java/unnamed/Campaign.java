/*
 * Carries one campaign as CampaignStore.loadCampaign builds it. The fields from status through
 * onBoardAt mirror a 134-byte page, read in declaration order, with each text held on disk as a
 * StringStore ID. The three arrays come from separate JSON files instead.
 */
package unnamed;

public class Campaign {

    // constant
    private static int
    RECORD_SIZE = 134,
    // head
    OFFSET_APPROVING = 13,
    OFFSET_ROUNDS = 26,
    OFFSET_HIRE_PLATFORMS = 30,
    OFFSET_POSTING = 34,
    OFFSET_DESCRIPTION = 42,
    OFFSET_VIEWS = 43,
    OFFSET_TOTAL_CV = 47,
    OFFSET_INTERVIEWEES = 51,
    OFFSET_ACCEPTED = 55,
    OFFSET_POSITION = 59,
    OFFSET_ON_BOARD = 126;

    // data
    public int campaignID;
    public byte status;
    public int createBy;
    public long createAt;
    /**
     * Approval byte at offset 13: writeCampaign zeroes it together with the approver, and
     * reloadCampaigns skips any campaign whose value here is negative.
     */
    public byte approvingStatus;
    public int approvingEmployee;
    public long approvingTime;
    public int interviewRounds;
    public int hirePlatforms;
    public long postingExpiryDate;
    public boolean isJobDescription;
    public int views;
    public int totalCV;
    public int interviewees;
    public int accepted;
    // campaign
    public String position;
    public String campaignDescription;
    public String department;
    public String office;
    public int needed;
    public byte jobLevel;
    public int monthExperience;
    public byte gender;
    public byte employmentType;
    public double salaryMin;
    public double salaryMax;
    public String currency;
    public long onBoardAt;
    // more data
    public InterviewRound[] listRound;
    public JobQuestion[] listScorecardCriteria;
    public JobQuestion[] listJobQuestion;

}
