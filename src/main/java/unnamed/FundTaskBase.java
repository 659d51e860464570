/*
 * Gives fund commands a shared static fundStore, typed SupplierStore, and Codec.fundLockKeys as
 * their allowed IDs.
 */
package unnamed;

public abstract class FundTaskBase extends AcceptanceRequestBase {
    public static SupplierStore fundStore;
    @Override
    public final long[] allowedEmployeeIds() { return Codec.fundLockKeys; }
}
