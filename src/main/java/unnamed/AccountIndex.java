package unnamed;

/** The employees' login accounts; the employee login comes with its own issue. */
public final class AccountIndex {
}
