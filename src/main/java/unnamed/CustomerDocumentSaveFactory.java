package unnamed;

public final class CustomerDocumentSaveFactory extends HandlerFactory {
    /**
     * Returns a new CustomerDocumentSave on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new CustomerDocumentSave();
    }
}
