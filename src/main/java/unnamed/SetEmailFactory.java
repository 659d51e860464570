/*
 * Each create() call returns a new SetEmailHandler.
 */
package unnamed;

final class SetEmailFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new SetEmailHandler();
    }
}
