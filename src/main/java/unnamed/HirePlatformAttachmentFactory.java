package unnamed;

final class HirePlatformAttachmentFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformAttachmentTask(); }
}
