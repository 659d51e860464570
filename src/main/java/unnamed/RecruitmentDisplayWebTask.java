package unnamed;

final class RecruitmentDisplayWebTask extends HandlerFactory {
	@Override public final Handler create() { return new CampaignDisplayTask(); }
}
