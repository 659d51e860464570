/*
 * Returns a new SessionHandler on every call, so no request state is shared.
 */
package unnamed;

final class SessionFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SessionHandler();
    }

    public SessionFactory() {
    }
}
