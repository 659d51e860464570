/*
 * Makes a new CvScorecardGetTask on every call, sharing no instance.
 */
package unnamed;

final class CvScorecardGetFactory extends HandlerFactory {
	@Override public final Handler create() { return new CvScorecardGetTask(); }
}
