/*
 * Factory whose create returns a new TimeFormatHandler on every call.
 */
package unnamed;

public final class TimeFormatFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new TimeFormatHandler();
    }

}
