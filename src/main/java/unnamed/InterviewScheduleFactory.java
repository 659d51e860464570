/*
 * Gives each request a fresh InterviewScheduleTask handler to work with.
 */
package unnamed;

final class InterviewScheduleFactory extends HandlerFactory {
	@Override public final Handler create() { return new InterviewScheduleTask(); }
}
