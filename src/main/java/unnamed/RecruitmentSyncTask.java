package unnamed;

final class RecruitmentSyncTask extends HandlerFactory {
	@Override public final Handler create() { return new CampaignListTask(); }
}
