/*
 * Looks up a batch of equipment IDs and returns an array in request order, one slot per requested
 * ID.
 */
package unnamed;

public class EquipmentListCommand extends ObjectHandlerBase {
	public int[] listEquipmentID;

	@Override
	public final void initDefaults(Request r) {
		listEquipmentID = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	}

	@Override
	public final Object execute(Session session, Request r) {
		ApiResponse rpn = new ApiResponse(1);
		EquipmentStore store = equipmentStore;
		int[] listEquipmentID = this.listEquipmentID;
		
		int size = (int) store.countPages();
		Equipment[] equipmentList;
		
		equipmentList = new Equipment[listEquipmentID.length];

		for (int i = 0; i < listEquipmentID.length; i++) {
			// IDs outside 1 to size - 1 leave their slot null, so [0, 3] returns [null, entry 3].
			if (0 < listEquipmentID[i] && listEquipmentID[i] < size) {
				equipmentList[i] = store.getEquipment(listEquipmentID[i]);
			}
		}

		rpn.data = equipmentList;
		
		return rpn;
	}
}
