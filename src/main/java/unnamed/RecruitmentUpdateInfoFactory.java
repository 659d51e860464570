/*
 * Builds a fresh PublishCampaignTask each time its create method runs.
 */
package unnamed;

final class RecruitmentUpdateInfoFactory extends HandlerFactory {
	@Override public final Handler create() { return new PublishCampaignTask(); }
}
