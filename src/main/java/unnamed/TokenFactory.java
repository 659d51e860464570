package unnamed;

final class TokenFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformUpdateInfoTask(); }
}
