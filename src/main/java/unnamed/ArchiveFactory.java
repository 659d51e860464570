package unnamed;

public final class ArchiveFactory extends HandlerFactory {
    /**
     * Returns a new ArchiveItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new ArchiveItem();
    }
}
