/*
 * Singleton that builds paths in the payable folder under the configured root path, naming each
 * file by a record ID plus a suffix for each kind. The folder is created when the instance is
 * built, and the path methods never touch the disk.
 */
package unnamed;

/** The payable folder: the contract and transaction stores and the side files of their records. */
public final class FilePaths {
    /**
     * Evaluated once, when the single instance is built.
     */
    public String basePath = AppConfig.getSystemConfig().getRootPath() + "/payable/";
    private static FilePaths instance = null;

    private FilePaths() {
        AppConfig.ensureDirectory(basePath);
    }

    public static FilePaths getInstance() {
        if (instance == null) {
            instance = new FilePaths();
        }
        return instance;
    }

    /**
     * For example, liability 7 maps to basePath + "7.c", and its backup to "7.ca".
     */
    public final String getLiabilityPath(int liabilityID) {
        return basePath + liabilityID + ".c";
    }

    public final String getLiabilityBackupPath(int liabilityID) {
        return basePath + liabilityID + ".ca";
    }

    /** The IDs of the liability's transactions, 4 bytes each. */
    public final String getLiabilityTransactionsPath(int liabilityID) {
        return basePath + liabilityID + ".ct";
    }

    public final String getTransactionPath(int transactionID) {
        return basePath + transactionID + ".t";
    }

    public final String getAttachmentPath(int transactionID) {
        return basePath + transactionID + ".ta";
    }

    public final String getTransactionInvoicePath(int transactionID) {
        return basePath + transactionID + ".ti";
    }
}
