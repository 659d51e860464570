package unnamed;

public final class MemberProviderFactoryA extends HandlerFactory {
  @Override
  public final Handler create() {
    return new SaveContactCommand();
  }
}
