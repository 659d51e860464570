package unnamed;

final class ValidatorFactory extends HandlerFactory {
	@Override public final Handler create() { return new CareersCvDownloadTask(); }
}
