/*
 * Lends several equipment items in one request and responds with the history ID that saveLending
 * gives each item, in input order.
 */
package unnamed;

/**
 * Ghi thông tin cho mượn nhiều thiết bị.
 */
public class EquipmentBatchLend extends EquipmentBaseCommand{	
	public int[] listEquipmentID;
	public int lenderID;	
	public long lendAt;
	public long dueTime;
	public String lendNote;
	public int borrowerID;
	
	@Override
	public final Object execute(Session session, Request request) {
		if (listEquipmentID == null)
			return invalidResult;
		// Every ID is checked before any lending, so one out-of-range ID rejects the whole batch
		// with nothing recorded.
		for (int equipmentID: listEquipmentID) {
			if (equipmentID <= 0 || equipmentStore.getCount() <= equipmentID)				
				return outOfSizeResult;			 
		}
		
		// A zero lenderID falls back to the session's employee, or to Integer.MAX_VALUE when there
		// is no session.
		if (lenderID == 0)
			lenderID = session == null ? Integer.MAX_VALUE : session.employeeID;				
		
		int[] historiesID = new int[listEquipmentID.length];
		
		for (int i = 0; i < historiesID.length; i++)
			historiesID[i] = equipmentStore.saveLending(listEquipmentID[i], lenderID, lendAt, dueTime, lendNote, borrowerID);
					
		var rs = new ApiResponse(1);
		rs.data = historiesID;
		return rs;		
	}
	
	@Override
	public final void initDefaults(Request request) {
		listEquipmentID = new int[]{1, 2, 3, 4, 5};
		lendNote = "Cho mượn 3 ngày";		
	}
}
