/*
 * Returns a new CampaignDisplayTask each time create is called here.
 */
package unnamed;

final class RecruitmentDisplayWebFactory extends HandlerFactory {
	@Override public final Handler create() { return new CampaignDisplayTask(); }
}
