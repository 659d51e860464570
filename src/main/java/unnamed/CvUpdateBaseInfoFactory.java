/*
 * Makes a new CvUpdateBaseInfoTask on every call, sharing no instance.
 */
package unnamed;

final class CvUpdateBaseInfoFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvUpdateBaseInfoTask(); }
}
