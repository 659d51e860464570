/*
 * Hands out a new ChatDirectoryRequest on every create call.
 */
package unnamed;

public final class ChatDirectoryRequestFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new ChatDirectoryRequest();
  }
}
