/*
 * Hands out a new CareersAnswerTask, which saves a CV's answers, per call.
 */
package unnamed;

final class CareersAnswerFactory extends HandlerFactory {
	@Override public final Handler create() { return new CareersAnswerTask(); }
}
