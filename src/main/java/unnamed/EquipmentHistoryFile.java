/*
 * Returns a File for the attachment path of an equipment history entry. A historyID of -1 selects
 * the item's latest entry, and an out-of-range equipment ID returns outOfSizeResult.
 */
package unnamed;

import java.io.File;

public class EquipmentHistoryFile extends EmployeeTokenHandler {
	public int equipmentID;		
	public int historyID;
	
	@Override
	public final Object execute(Session session, Request request) {
		if (equipmentID > 0 && EquipmentBaseCommand.equipmentStore.getCount() > equipmentID) {
			if (historyID == -1)
				historyID = EquipmentBaseCommand.equipmentStore.getLastHistoryID(equipmentID);										
			return new File(EquipmentBaseCommand.equipmentIndex.getAttachmentPath(equipmentID, historyID));		
		}
		return outOfSizeResult;
	}
	
	@Override
	public final void initDefaults(Request request) {
		equipmentID = 1;
	}
}
