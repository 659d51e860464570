/*
 * Records the return of a lent equipment item.
 */
package unnamed;

public class EquipmentRetrieve extends EquipmentBaseCommand{	
	public int equipmentID;
	public int historyID;
	public byte retrieveStatus;
	public long retrieveAt;
	public int retrieveBy;
	public String note;

	@Override
	public final Object execute(Session session, Request request) {
		if (equipmentID > 0 && equipmentStore.getCount() > equipmentID) {			
			// A negative historyID, or the latest one, updates the current lending through the
			// equipment store. An older entry is updated in the index instead, with the note first
			// encoded by the registry codec.
			if (historyID < 0 || historyID == equipmentStore.getLastHistoryID(equipmentID))
				equipmentStore.retrieveLending(equipmentID, retrieveStatus, retrieveAt, retrieveBy, note);
			else
				equipmentIndex.retrieveHistory(equipmentID, historyID, retrieveStatus, retrieveAt, retrieveBy, ServiceRegistry.codec.encode(note));			
			
			return successResult;
		}
		return outOfSizeResult;
	}
}
