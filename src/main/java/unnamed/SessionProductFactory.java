/*
 * Each createSession() call returns a new, empty Session.
 */
package unnamed;

final public class SessionProductFactory extends ProductFactory {
    @Override
    public final Product createSession() { return new Session(); }
}
