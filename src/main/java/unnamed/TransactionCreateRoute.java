package unnamed;

final class TransactionCreateRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        // Every transaction create request gets a new CreateLiabilityTransaction handler.
        return new CreateLiabilityTransaction();
    }
}
