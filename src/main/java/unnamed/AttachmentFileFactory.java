/*
 * Hands out a new AttachmentFileCommand on every create call.
 */
package unnamed;

public final class AttachmentFileFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new AttachmentFileCommand();
  }
}
