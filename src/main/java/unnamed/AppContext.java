package unnamed;

/** State shared by the handlers: the client settings handed to the apps. */
public final class AppContext {
    public final ClientSettings config = new ClientSettings();
    /** Who may upload proposal and quotation files. */
    public long[] lockIds = Codec.proposalLockIds;
    /** Who may set the files of other employees: the HRM master. */
    public long[] employeeIds = Codec.leavePermissions;
    /** Who may upload expense attachments and supplier files: the finance masters. */
    public long[] allowedEmployeeIds = Codec.fundLockKeys;
    /** The folders of the public file getters and of the contact form. */
    public final String attachmentPath = DataPaths.folder("attachment");

    public String getPageDir() {
        return PathRequestBase.dataPaths.pageDirectory();
    }

    public String getArchiveDir() {
        return DataPaths.folder("archive");
    }

    public String getStoragePath() {
        return PathRequestBase.dataPaths.rowDirectory();
    }
}
