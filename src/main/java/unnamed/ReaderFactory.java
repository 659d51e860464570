package unnamed;

final class ReaderFactory extends HandlerFactory {
	@Override public final Handler create() { return new RecordReader(); }
}
