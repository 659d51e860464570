package unnamed;

/**
 * Handler factory that returns a new GroupIconSetRequest on each create call.
 */
public final class GroupSetIconFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new GroupIconSetRequest();
  }
}
