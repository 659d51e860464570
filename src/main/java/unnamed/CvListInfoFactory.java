/*
 * Makes a new CvListInfoTask on every call, sharing no instance.
 */
package unnamed;

final class CvListInfoFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvListInfoTask(); }
}
