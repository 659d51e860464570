/*
 * Supplies a newly constructed UpdateStatusTask from every create call.
 */
package unnamed;

final class RecruitmentUpdateStatusFactory extends HandlerFactory {
	@Override public final Handler create() { return new UpdateStatusTask(); }
}
