package unnamed;

/** The logged-in principal: who the employee token names and what it may do. */
public class Session implements Product {
    public int employeeID;
    public byte status;
    public String username;
    public String password;
    /** Permission bits (P0 = 1, P1 = 2, …); a handler's list of masks is met by any one bit. */
    public long permission;
    public long applicationPermission;

    public final boolean hasPermission(long mask) {
        return (permission & mask) != 0;
    }

    public final boolean canAccess(long mask) {
        return hasPermission(mask);
    }

    public final boolean hasFlag(long mask) {
        return hasPermission(mask);
    }

    /** P0, the HRM master. */
    public final boolean isAdmin() {
        return hasPermission(Codec.P0);
    }

    /** P0 or P30, the two masters that TransactionSubmitFund also lets through. */
    public final boolean isPrivileged() {
        return hasPermission(Codec.P0 | Codec.P30);
    }
}
