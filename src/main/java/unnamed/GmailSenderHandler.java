/*
 * Admin handler that replaces the whole stored Gmail sender list with its own array and saves the
 * configuration.
 */
package unnamed;

public class GmailSenderHandler extends AdminHandler {

    // GmailSender[]
    public GmailSender[] listGmailSender;

    @Override
    public final ApiResponse apply() {
        systemConfig.listGmailSender = listGmailSender;
        systemConfig.save();

        return successResult;
    }

    /**
     * Defaults to two blank entries rather than the stored list, so unchanged fields save blanks.
     */
    @Override
    public final void initDefaults(Request parameters) {
        listGmailSender = new GmailSender[2];
        listGmailSender[0] = new GmailSender();
        listGmailSender[0].gmail = "";
        listGmailSender[0].appPassword = "";

        listGmailSender[1] = new GmailSender();
        listGmailSender[1].gmail = "";
        listGmailSender[1].appPassword = "";
    }
}
