package unnamed;

public final class ProjectFactory extends HandlerFactory {
    /**
     * Returns a new ProjectItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new ProjectItem();
    }
}
