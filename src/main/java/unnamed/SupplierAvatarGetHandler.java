package unnamed;

final class SupplierAvatarGetHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SupplierAvatarReader();
    }
}
