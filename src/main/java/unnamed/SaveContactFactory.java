/*
 * Each create() call returns a new SaveContactCommand.
 */
package unnamed;

public final class SaveContactFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new SaveContactCommand();
  }
}
