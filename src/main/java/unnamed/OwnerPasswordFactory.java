/*
 * Builds and returns a new OwnerPasswordHandler on each create call.
 */
package unnamed;

public final class OwnerPasswordFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new OwnerPasswordHandler();
    }

}
