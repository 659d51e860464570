package unnamed;

final class TransactionMoneyRoute extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        // Every update-money request gets a new UpdateTransactionAmounts handler.
        return new UpdateTransactionAmounts();
    }
}
