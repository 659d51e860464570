/*
 * Hands out a fresh CampaignListTask, as RecruitmentSyncFactory also does.
 */
package unnamed;

final class RecruitmentFirstSyncFactory extends HandlerFactory {
	@Override public final Handler create() { return new CampaignListTask(); }
}
