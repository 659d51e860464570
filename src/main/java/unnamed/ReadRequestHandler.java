/*
 * Base for query handlers; the store fields are static, so every handler shares one set.
 */
package unnamed;

public abstract class ReadRequestHandler extends BaseService {
   public static FilePaths indexStore;
   public static LiabilityStore liabilityStore;
   public static Ledger transactionStore;
   public static ExpenseStore auditStore;
}
