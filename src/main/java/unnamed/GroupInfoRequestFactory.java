package unnamed;

/**
 * Handler factory that returns a new GroupInfoRequest on each create call.
 */
public final class GroupInfoRequestFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new GroupInfoRequest();
  }
}
