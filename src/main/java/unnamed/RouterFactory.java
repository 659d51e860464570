package unnamed;

final class RouterFactory extends HandlerFactory {
	@Override public final Handler create() { return new InterviewScheduleTask(); }
}
