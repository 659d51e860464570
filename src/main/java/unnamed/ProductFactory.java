/*
 * Abstract maker whose subclasses decide how createSession builds each Product.
 */
package unnamed;

public abstract class ProductFactory {
    public abstract Product createSession();
}
