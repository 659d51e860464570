package unnamed;

final class FilterFactory extends HandlerFactory {
	@Override public final Handler create() { return new CampaignReviewTask(); }
}
