/*
 * Abstract base holding static references to eight stores that subclasses such as
 * VersionRangeQuery read; nothing here assigns them. allowedEmployeeIds is final and returns
 * Codec.receivablePermissions.
 */
package unnamed;

public abstract class TransactionRequest extends AcceptanceRequestBase {
	public static CollectionFileStore config;
	public static ReceivableStore receivableStore;
	public static CollectionTable collectionStore;
	public static TransactionTable transactionStore;
	public static SubmitFundStore submitFundStore;
	public static FundAccountStore fundAccountStore;
	public static QuarterEndClosingStore quarterEndStore;
    public static CustomerStore customerStore;
    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.receivablePermissions;
    }
}
