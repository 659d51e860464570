package unnamed;

public final class MemberProviderFactoryB extends HandlerFactory {
  @Override
  public final Handler create() {
    return new GroupFileRequest();
  }
}
