/*
 * Each create() call returns a new SetAvatarHandler.
 */
package unnamed;

final class SetAvatarFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new SetAvatarHandler();
    }
}
