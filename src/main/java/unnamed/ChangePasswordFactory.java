/*
 * Factory whose create returns a new ChangePasswordHandler on every call.
 */
package unnamed;

final class ChangePasswordFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new ChangePasswordHandler();
    }
}
