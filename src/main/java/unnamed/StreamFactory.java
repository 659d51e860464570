package unnamed;

final class StreamFactory extends HandlerFactory {
	@Override public final Handler create() { return new JobQuestionSetTask(); }
}
