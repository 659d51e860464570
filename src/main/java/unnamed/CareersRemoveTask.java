package unnamed;

final class CareersRemoveTask extends HandlerFactory {
	@Override public final Handler create() { return new CareersSubmitTask(); }
}
