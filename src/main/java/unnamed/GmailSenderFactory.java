/*
 * Factory whose create returns a new GmailSenderHandler on every call.
 */
package unnamed;

public final class GmailSenderFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new GmailSenderHandler();
    }

}
