/*
 * Returns a new CampaignListTask, the same type RecruitmentFirstSyncFactory makes.
 */
package unnamed;

final class RecruitmentSyncFactory extends HandlerFactory {
	@Override public final Handler create() { return new CampaignListTask(); }
}
