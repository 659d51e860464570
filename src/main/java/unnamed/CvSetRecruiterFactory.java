/*
 * Makes a new CvSetRecruiterTask on every call, sharing no instance.
 */
package unnamed;

final class CvSetRecruiterFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvSetRecruiterTask(); }
}
