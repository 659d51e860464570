package unnamed;

final class PoolFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformAttachmentTask(); }
}
