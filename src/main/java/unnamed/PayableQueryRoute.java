package unnamed;

final class PayableQueryRoute extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        // Every request to api/fa/payable/query gets a new LiabilityListQuery.
        return new LiabilityListQuery();
    }
}
