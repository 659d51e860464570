/*
 * Creates a campaign from the request's Campaign. It requires a non-empty position, raises needed
 * to at least 1 and records the creator. It then appends the page through CampaignStore and
 * answers with the new campaign ID.
 */
package unnamed;

public class CreateCampaignTask extends SecondaryTask {

    // data
    public Campaign campaign;

    @Override
    public final Object execute(Session session, Request request) {

        // Rejects a null campaign or one without a position.
        int n = campaign == null || isNullOrEmpty(campaign.position) ? 0 : 1;

        if (n <= 0) {

            return invalidResult;
        }

        campaign.needed = campaign.needed <= 0 ? 1 : campaign.needed;
        // A null session stands for the owner and is recorded as Integer.MAX_VALUE, the same value
        // employeeOf returns.
        campaign.createBy = session == null ? Integer.MAX_VALUE : session.employeeID;

        n = campaignStore.saveCampaign(campaign);

        ApiResponse response = new ApiResponse(1);
        response.data = n;

        return response;
    }

    @Override
    public final void initDefaults(Request request) {

        campaign = new Campaign();
        campaign.position = "ReactJS developer";
        campaign.campaignDescription = "Vào team anh Minh làm module mới";
        campaign.office = "HCM";
        campaign.department = "Phòng dev";
        campaign.needed = 2;
        campaign.jobLevel = 1;
        campaign.monthExperience = 6;
        campaign.gender = 10;
        campaign.employmentType = 3;
        campaign.salaryMin = 350.;
        campaign.salaryMax = 500.;
        campaign.currency = "USD";
        // One week is 604,800,000 ms, which is within int range, so the int product does not
        // overflow.
        campaign.onBoardAt = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 7);
    }
}
