/*
 * Factory that returns a new ListFundAccountClosings handler on each create call.
 */
package unnamed;

final class ListFundAccountClosingsFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ListFundAccountClosings();
    }
}
