package unnamed;

final class WriterFactory extends HandlerFactory {
	@Override public final Handler create() { return new RecordWriter(); }
}
