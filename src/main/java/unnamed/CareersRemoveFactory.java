/*
 * Hands out a new CareersRemoveTask, which withdraws an application, per call.
 */
package unnamed;

final class CareersRemoveFactory extends HandlerFactory {
	@Override public final Handler create() { return new CareersRemoveTask(); }
}
