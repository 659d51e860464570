/*
 * Hands out a new TransactionSubmitFund handler on each create call.
 */
package unnamed;

final class TransactionSubmitFundFactory extends HandlerFactory {

    @Override
    public final Handler create() {

        return new TransactionSubmitFund();
    }
}
