package unnamed;

final class RecruitmentSetRoundsTask extends HandlerFactory {
	@Override public final Handler create() { return new CampaignRoundsTask(); }
}
