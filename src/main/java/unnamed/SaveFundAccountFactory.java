/*
 * Factory that returns a new SaveFundAccount handler on each create call.
 */
package unnamed;

final class SaveFundAccountFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SaveFundAccount();
    }
}
