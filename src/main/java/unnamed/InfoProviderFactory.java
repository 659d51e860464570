package unnamed;

public final class InfoProviderFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new ChatInfoHandler();
  }
}
