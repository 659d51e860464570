/*
 * Abstract request base whose employee list is fixed, by a final override, to
 * Codec.submitFundPermissions.
 */
package unnamed;

public abstract class SubmitFundTaskBase extends AcceptanceRequestBase {
    public static SubmitFundStore submitFundStore;
    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.submitFundPermissions;
    }
}
