/*
 * Each create() call returns a new SetNicknameHandler.
 */
package unnamed;

final class SetNicknameFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new SetNicknameHandler();
    }
}
