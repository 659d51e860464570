/*
 * Hands out a new CreateCampaignTask each time create is called.
 */
package unnamed;

final class CreateCampaignFactory extends HandlerFactory {
	@Override public final Handler create() { return new CreateCampaignTask(); }
}
