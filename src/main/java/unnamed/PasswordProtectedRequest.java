/*
 * Abstract base sharing static store references with subclasses such as TransactionWithEmployees;
 * nothing here assigns them.
 */
package unnamed;

public abstract class PasswordProtectedRequest extends ResultCodes {
    public static CollectionFileStore config;
    public static ReceivableStore receivableStore;
    public static TransactionTable transactionStore;
    public static CollectionTable collectionStore;
}
