/*
 * Abstract token handler base giving subclasses a shared static LeaveStore reference.
 */
package unnamed;

public abstract class LeaveStoreHolderCommand extends EmployeeTokenHandler {
	public static LeaveStore leaveStore;
}
