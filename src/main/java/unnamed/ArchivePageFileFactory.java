/*
 * Hands out a new ArchivePageFileCommand on every create call.
 */
package unnamed;

public final class ArchivePageFileFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new ArchivePageFileCommand();
  }
}
