/*
 * Hands out a new CampaignReviewTask, the approve-or-reject job, per create call.
 */
package unnamed;

final class CampaignReviewFactory extends HandlerFactory {
	@Override public final Handler create() { return new CampaignReviewTask(); }
}
