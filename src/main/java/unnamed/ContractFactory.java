/*
 * Handler factory that builds a new ContractLine handler on each create() call.
 */
package unnamed;

public final class ContractFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ContractLine();
    }
}
