package unnamed;

final class MapperFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvDownloadTask(); }
}
