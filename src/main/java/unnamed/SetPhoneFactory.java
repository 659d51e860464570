/*
 * Factory whose create returns a new SetPhoneHandler on every call.
 */
package unnamed;

final class SetPhoneFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new SetPhoneHandler();
    }
}
