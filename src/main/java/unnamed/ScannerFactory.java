package unnamed;

final class ScannerFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvScreeningStatusTask(); }
}
