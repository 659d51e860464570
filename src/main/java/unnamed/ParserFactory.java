package unnamed;

final class ParserFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformUpdateDetailTask(); }
}
