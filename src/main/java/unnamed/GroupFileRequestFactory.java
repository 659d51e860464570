/*
 * Handler factory that returns a new GroupFileRequest on each create call.
 */
package unnamed;

public final class GroupFileRequestFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new GroupFileRequest();
  }
}
