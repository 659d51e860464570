/*
 * Hands out a new ApplySettingsCommand on every create call.
 */
package unnamed;

public final class ApplySettingsFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new ApplySettingsCommand();
  }
}
