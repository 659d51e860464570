package unnamed;

final class EncoderFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvRecruiterTask(); }
}
