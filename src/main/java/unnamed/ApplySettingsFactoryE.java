/*
 * Builds the same ApplySettingsCommand as ApplySettingsFactory, a new one per call.
 */
package unnamed;

public final class ApplySettingsFactoryE extends HandlerFactory {
  @Override
  public final Handler create() {
    return new ApplySettingsCommand();
  }
}
