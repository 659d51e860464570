/*
 * Hands out a new ChatInfoHandler on every create call.
 */
package unnamed;

public final class ChatInfoFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new ChatInfoHandler();
  }
}
