/*
 * Abstract request base whose overridable employee list is Codec.customerPermissions.
 */
package unnamed;

public abstract class CustomerTaskBase extends AcceptanceRequestBase {
    public static CustomerStore customerStore;
    @Override
    public long[] allowedEmployeeIds() {
        return Codec.customerPermissions;
    }
}
