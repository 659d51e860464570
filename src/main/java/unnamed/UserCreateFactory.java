/*
 * Factory whose create returns a new UserCreateHandler on every call.
 */
package unnamed;

final class UserCreateFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new UserCreateHandler();
    }
}
