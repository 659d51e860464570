package unnamed;

final class ResolverFactory extends HandlerFactory {
	@Override public final Handler create() { return new InterviewResultTask(); }
}
