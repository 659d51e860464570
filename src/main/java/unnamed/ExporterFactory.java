package unnamed;

final class ExporterFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvScorecardSetTask(); }
}
