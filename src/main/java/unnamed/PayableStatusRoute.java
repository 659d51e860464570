/*
 * Returns a newly built LiabilityStatusUpdateRequest from every create call.
 */
package unnamed;

final class PayableStatusRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LiabilityStatusUpdateRequest();
    }
}
