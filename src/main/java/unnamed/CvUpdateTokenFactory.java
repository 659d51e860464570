/*
 * Makes a new CvUpdateTokenTask on every call, sharing no instance.
 */
package unnamed;

final class CvUpdateTokenFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvUpdateTokenTask(); }
}
