package unnamed;

public final class ProfileProviderFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new GroupInfoRequest();
  }
}
