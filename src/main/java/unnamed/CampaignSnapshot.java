/*
 * Holds the displayable fields of one campaign, copied by CampaignStore.reloadCampaigns from
 * offset 59 onward of its page, plus the posting expiry date.
 */
package unnamed;

public final class CampaignSnapshot {

    public int campaignID;
    public long postingExpiryDate;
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
}
