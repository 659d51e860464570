/*
 * Creates a new MessageRequest each time create is called.
 */
package unnamed;

public final class MessageRequestFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new MessageRequest();
  }
}
