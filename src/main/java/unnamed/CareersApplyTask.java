package unnamed;

/**
 * Applies with the CV that token-cv names, to a campaign still open on the careers web: the
 * profile fields (cvID and referenceEmployeeID are not taken) and the CV file as the body. The
 * first application counts a CV for the campaign and for the hire platform named.
 */
public class CareersApplyTask extends CandidateProfile {
    public byte[] fileContent;

    @Override
    public final Object createResult(final Request request) {
        final int[] cv = BaseTask.candidateStore.readToken(request.getHeader("token-cv"));
        if (cv == null) {
            return BaseService.tokenErrorResult;
        }
        if (!BaseTask.campaignStore.isDisplayed(cv[0])) {
            return BaseService.expiredResult;
        }
        if (this.fileContent == null || this.fileContent.length == 0
                || !BaseTask.saveFile(BaseTask.sharedConfig.cvFilePath(cv[0], cv[1]), this.fileContent)) {
            return BaseService.invalidResult;
        }
        final CandidateProfile old = BaseTask.candidateStore.readCandidate(cv[0], cv[1]);
        this.cvID = cv[1];
        this.referenceEmployeeID = old.referenceEmployeeID;
        if (old.applicantStatus != 0) {
            this.hirePlatform = old.hirePlatform;
        } else {
            if (!BaseTask.hirePlatformStore.incrementPlatformCount(cv[0], this.hirePlatform)) {
                this.hirePlatform = null;
            }
            BaseTask.campaignStore.setTotalCV(cv[0], BaseTask.campaignStore.loadCampaign(cv[0]).totalCV + 1);
        }
        BaseTask.candidateStore.writeBaseInfo(cv[0], this);
        final ByteWriter writer = new ByteWriter(0);
        writer.writeLong(System.currentTimeMillis());
        BaseTask.candidateStore.write(cv[0], cv[1], 1, writer.buffer);
        BaseTask.candidateStore.write(cv[0], cv[1], 342, new byte[] {1, 1});
        return BaseService.successResult;
    }
}
