/*
 * Hands out a new CareersJobDescriptionTask, which returns a job description, per call.
 */
package unnamed;

final class CareersJobDescriptionFactory extends HandlerFactory {
	@Override public final Handler create() { return new CareersJobDescriptionTask(); }
}
