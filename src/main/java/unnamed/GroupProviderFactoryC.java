package unnamed;

public final class GroupProviderFactoryC extends HandlerFactory {
  @Override
  public final Handler create() {
    return new PageFileCommand();
  }
}
