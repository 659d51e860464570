package unnamed;

final class LoaderFactory extends HandlerFactory {
	@Override public final Handler create() { return new FileLoader(); }
}
