package unnamed;

final class DecoderFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvSalaryReviewTask(); }
}
