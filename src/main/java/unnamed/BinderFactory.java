package unnamed;

final class BinderFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvSetResultTask(); }
}
