package unnamed;

final class CursorFactory extends HandlerFactory {
	@Override public final Handler create() { return new SessionWriter(); }
}
