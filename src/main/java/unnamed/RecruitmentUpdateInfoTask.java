package unnamed;

final class RecruitmentUpdateInfoTask extends HandlerFactory {
	@Override public final Handler create() { return new PublishCampaignTask(); }
}
