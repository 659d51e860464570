package unnamed;

/** Equipment reads for the owner and every employee: the stores they read. */
public abstract class ObjectHandlerBase extends AcceptanceRequestBase {
    public static EquipmentStore equipmentStore;
    public static EquipmentHistoryStore historyStore;
}
