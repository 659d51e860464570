/*
 * Factory whose create returns a new DomainHandler on every call.
 */
package unnamed;

public final class DomainFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new DomainHandler();
    }

}
