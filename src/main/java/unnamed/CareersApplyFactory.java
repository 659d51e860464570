/*
 * Hands out a new CareersApplyTask, which files a CV application, per call.
 */
package unnamed;

final class CareersApplyFactory extends HandlerFactory {
	@Override public final Handler create() { return new CareersApplyTask(); }
}
