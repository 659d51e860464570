package unnamed;

/** State shared by the handlers: the client settings handed to the apps. */
public final class AppContext {
    public final ClientSettings config = new ClientSettings();
    /** Who may upload proposal and quotation files. */
    public long[] lockIds = Codec.proposalLockIds;
    /** Who may set the files of other employees: the HRM master. */
    public long[] employeeIds = Codec.n;
}
