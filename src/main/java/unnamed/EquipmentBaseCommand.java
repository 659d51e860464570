package unnamed;

/**
 * Equipment commands sharing static stores; allowedEmployeeIds returns Codec.equipmentPermissions.
 */
public abstract class EquipmentBaseCommand extends AcceptanceRequestBase {
	public static EquipmentStore equipmentStore;
	public static EquipmentHistoryStore equipmentIndex;
	
	@Override
	public final long[] allowedEmployeeIds() {
		return Codec.equipmentPermissions;
	}
}
