/*
 * Factory whose create returns a new ViewChatHandler on every call.
 */
package unnamed;

public final class ViewChatFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new ViewChatHandler();
    }

}
