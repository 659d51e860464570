/*
 * Creates a new MessageFileRequest each time create is called.
 */
package unnamed;

public final class MessageFileRequestFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new MessageFileRequest();
  }
}
