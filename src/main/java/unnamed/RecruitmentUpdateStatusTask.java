package unnamed;

final class RecruitmentUpdateStatusTask extends HandlerFactory {
	@Override public final Handler create() { return new UpdateStatusTask(); }
}
