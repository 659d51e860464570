/*
 * Factory whose create returns a new CurrencyCodeHandler on every call.
 */
package unnamed;

public final class CurrencyCodeFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new CurrencyCodeHandler();
    }

}
