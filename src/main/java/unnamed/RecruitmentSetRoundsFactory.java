/*
 * Creates a new CampaignRoundsTask instance on every call to create.
 */
package unnamed;

final class RecruitmentSetRoundsFactory extends HandlerFactory {
	@Override public final Handler create() { return new CampaignRoundsTask(); }
}
