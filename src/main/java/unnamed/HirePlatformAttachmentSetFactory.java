/*
 * Gives each request a fresh HirePlatformAttachmentSetTask handler to work with.
 */
package unnamed;

final class HirePlatformAttachmentSetFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformAttachmentSetTask(); }
}
