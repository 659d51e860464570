/*
 * Builds every path in the data folder's receivable directory. There are three fixed store files,
 * plus side files named by a numeric ID and a suffix. Paths are plain string joins, so receivable
 * 7's contract is basePath + "7.c". Receivables, transactions and collections share the folder and
 * differ only by suffix, so receivable 7 (".c", ".ca", ".ct") and transaction 7 (".t", ".ta",
 * ".ti") don't clash.
 */
package unnamed;

/** The receivable folder: the receivable, transaction and collection stores and the side files of their records. */
public final class CollectionFileStore {
    /**
     * It ends in a slash so each getter can append a name directly.
     */
    public String basePath = AppConfig.getSystemConfig().getDataPath() + "/receivable/";
    private static CollectionFileStore instance = null;

    /**
     * The directory is made sure of at construction, before any path is handed out.
     */
    private CollectionFileStore() {
        AppConfig.ensureDirectory(basePath);
    }

    /**
     * The instance is built lazily on the first call, and later calls reuse it.
     */
    public static CollectionFileStore getInstance() {
        if (instance == null) {
            instance = new CollectionFileStore();
        }
        return instance;
    }

    public final String getReceivableFile() {
        return basePath + "receivable";
    }

    public final String getTransactionFile() {
        return basePath + "transaction";
    }

    public final String getCollectionFile() {
        return basePath + "collection";
    }

    public final String getContractPath(int receivableID) {
        return basePath + receivableID + ".c";
    }

    public final String getBackupPath(int receivableID) {
        return basePath + receivableID + ".ca";
    }

    /** The IDs of the receivable's transactions, 4 bytes each. */
    public final String getReceivableTransactionsFile(int receivableID) {
        return basePath + receivableID + ".ct";
    }

    public final String transactionPath(int transactionID) {
        return basePath + transactionID + ".t";
    }

    public final String signaturePath(int transactionID) {
        return basePath + transactionID + ".ta";
    }

    public final String getInvoiceFile(int transactionID) {
        return basePath + transactionID + ".ti";
    }

    /** The signed file of a collection. */
    public final String getPath(int collectionID) {
        return basePath + collectionID + ".k";
    }
}
