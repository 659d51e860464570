package unnamed;

final class CareersApplyTask extends HandlerFactory {
	@Override public final Handler create() { return new CareersReferenceTask(); }
}
