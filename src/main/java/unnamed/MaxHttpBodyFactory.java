/*
 * Creates a new MaxHttpBodyHandler each time create is called.
 */
package unnamed;

public final class MaxHttpBodyFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new MaxHttpBodyHandler();
    }

}
