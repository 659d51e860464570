/*
 * Hands out a new CountryCodeHandler each time create is called.
 */
package unnamed;

public final class CountryCodeFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new CountryCodeHandler();
    }

}
