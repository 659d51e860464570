package unnamed;

final class BufferFactory extends HandlerFactory {
	@Override public final Handler create() { return new LeaveTypeHandler(); }
}
