/*
 * Hands each create call a freshly built OfficeSetPasswordHandler to run.
 */
package unnamed;

final class OfficeSetPasswordFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new OfficeSetPasswordHandler();
    }
}
