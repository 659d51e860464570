/*
 * Admin handler that stores the chat viewing flag in the system configuration and saves it.
 */
package unnamed;

public class ViewChatHandler extends AdminHandler {

    // boolean
    public boolean viewChat;

    @Override
    public final ApiResponse apply() {
        systemConfig.viewChat = viewChat;
        systemConfig.save();
        return successResult;
    }

    /**
     * Starts from the stored flag.
     */
    @Override
    public final void initDefaults(Request parameters) {
        viewChat = systemConfig.viewChat;
    }
}
