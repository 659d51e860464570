package unnamed;

public final class GroupProviderFactoryA extends HandlerFactory {
  @Override
  public final Handler create() {
    return new ApplySettingsCommand();
  }
}
