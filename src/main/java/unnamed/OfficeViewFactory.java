/*
 * Returns a newly constructed OfficeViewHandler from every call to create.
 */
package unnamed;

final class OfficeViewFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new OfficeViewHandler();
    }
}
