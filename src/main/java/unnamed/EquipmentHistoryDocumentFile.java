/*
 * Returns a File for the document path that the history store gives for an equipment ID and
 * history ID.
 */
package unnamed;

import java.io.File;

public class EquipmentHistoryDocumentFile extends EmployeeTokenHandler {
	public int equipmentID;
	public int historyID;
	@Override
	public final Object execute(Session session, Request request) {		
		return new File(EquipmentHistoryStore.getInstance().getDocumentPath(equipmentID, historyID));		
	}
}
