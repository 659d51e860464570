package unnamed;

final class QueueFactory extends HandlerFactory {
	@Override public final Handler create() { return new CreateCampaignTask(); }
}
