package unnamed;

public final class ChatProviderFactoryB extends HandlerFactory {
  @Override
  public final Handler create() {
    return new MessageFileRequest();
  }
}
