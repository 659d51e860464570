package unnamed;

public final class DirectoryProviderFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new ChatDirectoryRequest();
  }
}
