/*
 * Makes a new CvScreeningStatusTask on every call, sharing no instance.
 */
package unnamed;

final class CvScreeningStatusFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvScreeningStatusTask(); }
}
