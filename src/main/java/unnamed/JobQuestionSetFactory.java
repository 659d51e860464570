/*
 * Gives each request a fresh JobQuestionSetTask handler to work with.
 */
package unnamed;

final class JobQuestionSetFactory extends HandlerFactory {
	@Override public final Handler create() { return new JobQuestionSetTask(); }
}
