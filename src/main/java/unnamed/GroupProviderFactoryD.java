package unnamed;

public final class GroupProviderFactoryD extends HandlerFactory {
  @Override
  public final Handler create() {
    return new ArchivePageFileCommand();
  }
}
