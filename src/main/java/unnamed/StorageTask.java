/*
 * Abstract EmployeeTokenHandler base with static chatStore and groupStore fields shared by its
 * subclasses.
 */
package unnamed;

public abstract class StorageTask extends EmployeeTokenHandler {
  public static ChatStore chatStore;
  public static GroupStore groupStore;
}
