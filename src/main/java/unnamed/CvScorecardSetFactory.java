/*
 * Makes a new CvScorecardSetTask on every call, sharing no instance.
 */
package unnamed;

final class CvScorecardSetFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvScorecardSetTask(); }
}
