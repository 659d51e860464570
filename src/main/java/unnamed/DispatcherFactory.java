package unnamed;

final class DispatcherFactory extends HandlerFactory {
	@Override public final Handler create() { return new CareersCvInitTask(); }
}
