/*
 * Gives each request a fresh LanguageHandler, so no handler state is shared.
 */
package unnamed;

public final class LanguageFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new LanguageHandler();
    }

}
