/*
 * Gives each request a fresh InterviewResultTask handler to work with.
 */
package unnamed;

final class InterviewResultFactory extends HandlerFactory {
	@Override public final Handler create() { return new InterviewResultTask(); }
}
