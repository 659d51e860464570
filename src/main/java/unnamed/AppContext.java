package unnamed;

/** State shared by the handlers: the client settings handed to the apps. */
public final class AppContext {
    public final ClientSettings config = new ClientSettings();
    /** Who may upload proposal and quotation files. */
    public long[] lockIds = Codec.proposalLockIds;
}
