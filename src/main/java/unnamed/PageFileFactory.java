/*
 * Gives back a fresh PageFileCommand every time create is invoked.
 */
package unnamed;

public final class PageFileFactory extends HandlerFactory {
  @Override
  public final Handler create() {
    return new PageFileCommand();
  }
}
