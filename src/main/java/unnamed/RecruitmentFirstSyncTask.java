package unnamed;

final class RecruitmentFirstSyncTask extends HandlerFactory {
	@Override public final Handler create() { return new CampaignListTask(); }
}
