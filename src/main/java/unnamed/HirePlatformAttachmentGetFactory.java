/*
 * Gives each request a fresh CampaignPlatformFileGetter handler to work with.
 */
package unnamed;

final class HirePlatformAttachmentGetFactory extends HandlerFactory {
	@Override public final Handler create() { return new CampaignPlatformFileGetter(); }
}
