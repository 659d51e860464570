/*
 * Makes a new CvReviewSalaryTask on every call, sharing no instance.
 */
package unnamed;

final class CvReviewSalaryFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvReviewSalaryTask(); }
}
