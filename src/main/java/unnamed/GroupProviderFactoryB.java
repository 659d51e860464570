package unnamed;

public final class GroupProviderFactoryB extends HandlerFactory {
  @Override
  public final Handler create() {
    return new AttachmentFileCommand();
  }
}
