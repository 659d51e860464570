package unnamed;

public final class ChatProviderFactoryA extends HandlerFactory {
  @Override
  public final Handler create() {
    return new MessageRequest();
  }
}
