/*
 * Records the return of several lent equipment items, all stamped with one shared retrieval time
 * and the same status and note.
 */
package unnamed;

public class EquipmentBatchRetrieve extends EquipmentBaseCommand{	
	public int[] listEquipmentID;
	public byte status;
	public int retrieveBy;
	public String note;

	@Override
	public final Object execute(Session session, Request request) {		
		if (listEquipmentID == null)
			return invalidResult;
		// All IDs are validated first, so an out-of-range entry rejects the batch before any item
		// is retrieved.
		for (int equipmentID: listEquipmentID)
			if (equipmentID <= 0 || equipmentStore.getCount() <= equipmentID)				
				return outOfSizeResult;
				
		var retrieveAt = System.currentTimeMillis();
		if (retrieveBy == 0)
			retrieveBy = session == null ? Integer.MAX_VALUE : session.employeeID;
		
		for (int equipmentID: listEquipmentID)
			equipmentStore.retrieveLending(equipmentID, this.status, retrieveAt, this.retrieveBy, this.note);
			
		return successResult;
	}	
}
