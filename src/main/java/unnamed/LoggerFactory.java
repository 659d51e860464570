package unnamed;

final class LoggerFactory extends HandlerFactory {
	@Override public final Handler create() { return new HirePlatformReviewTask(); }
}
