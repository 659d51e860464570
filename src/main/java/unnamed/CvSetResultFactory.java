/*
 * Makes a new CvSetResultTask on every call, sharing no instance.
 */
package unnamed;

final class CvSetResultFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvSetResultTask(); }
}
