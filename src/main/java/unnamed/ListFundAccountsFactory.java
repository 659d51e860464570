/*
 * Factory that returns a new ListFundAccounts handler on each create call.
 */
package unnamed;

final class ListFundAccountsFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ListFundAccounts();
    }
}
