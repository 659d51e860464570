/*
 * Supplies a new OfficeCommitHandler each time the route's create runs.
 */
package unnamed;

final class OfficeCommitFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new OfficeCommitHandler();
    }
}
