package unnamed;

final class SchedulerFactory extends HandlerFactory {
	@Override public final Handler create() { return new CareersJobDescriptionTask(); }
}
