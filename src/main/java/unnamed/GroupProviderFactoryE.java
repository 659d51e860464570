package unnamed;

public final class GroupProviderFactoryE extends HandlerFactory {
  @Override
  public final Handler create() {
    return new ApplySettingsCommand();
  }
}
