package unnamed;

final class SocketFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformInsertTask(); }
}
