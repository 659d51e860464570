/*
 * Factory that returns a new CreateFundAccount handler on each create call.
 */
package unnamed;

final class CreateFundAccountFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CreateFundAccount();
    }
}
