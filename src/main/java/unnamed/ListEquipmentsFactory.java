package unnamed;

final class ListEquipmentsFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        // Returns a new EquipmentListCommand on every call; none is shared.
        return new EquipmentListCommand();
    }
}
