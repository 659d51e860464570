/*
 * Abstract base exposing chatStore and groupStore as static fields shared by every subclass.
 */
package unnamed;

public abstract class DataStorageTask extends BaseService {
  public static ChatStore chatStore;
  public static GroupStore groupStore;
}
