/*
 * Creates a LeaveTypeHandler, whose execute only throws UnsupportedOperationException.
 */
package unnamed;

final class LeaveTypeFactory extends HandlerFactory {
	@Override public final Handler create() { return new LeaveTypeHandler(); }
}
