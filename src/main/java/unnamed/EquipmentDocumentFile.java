/*
 * Resolves an equipment ID from 1 to getCount() - 1 to a File for its document path, or returns
 * null for any other ID.
 */
package unnamed;

import java.io.File;

public class EquipmentDocumentFile extends ObjectHandlerBase {
	public int equipmentID;
	@Override
	public final Object execute(Session session, Request request) {
		if (equipmentID > 0 && equipmentStore.getCount() > equipmentID) {
			return new File(equipmentStore.getDocumentPath(this.equipmentID));			
		}
		return null;
	}
}
