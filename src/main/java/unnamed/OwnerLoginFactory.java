/*
 * Yields a separate OwnerLoginHandler instance from each call to create.
 */
package unnamed;

public final class OwnerLoginFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new OwnerLoginHandler();
    }

}
