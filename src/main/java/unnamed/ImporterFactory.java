package unnamed;

final class ImporterFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvUpdateTokenTask(); }
}
