package unnamed;

public final class SettingsProviderFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new GroupIconSetRequest();
  }
}
