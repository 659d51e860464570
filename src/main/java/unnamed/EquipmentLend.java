/*
 * Records the lending of one equipment item and responds with the value that saveLending returns.
 * A zero lenderID falls back to the session's employee, or to Integer.MAX_VALUE when there is no
 * session.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Ghi thông tin cho mượn thiết bị.
 */
public class EquipmentLend extends EquipmentBaseCommand{	
	public int equipmentID;
	public int lenderID;	
	public long lendAt;
	public long dueTime;
	public String lendNote;
	public int borrowerID;
	
	@Override
	public final Object execute(Session session, Request request) {
		if (equipmentID > 0 && equipmentStore.getCount() > equipmentID) {
			if (lenderID == 0)
				lenderID = session == null ? Integer.MAX_VALUE : session.employeeID;													
			var rs = new ApiResponse(1);
			rs.data = equipmentStore.saveLending(equipmentID, lenderID, lendAt, dueTime, lendNote, borrowerID);
			return rs;
		}
		return outOfSizeResult;
	}
	
	@Override
	public final void initDefaults(Request request) {
		equipmentID = 1;
		lenderID = 1 + ThreadLocalRandom.current().nextInt(10);
		// 7*24*3600*1000 is 604,800,000 ms, one week, which still fits in an int; with the +1
		// above, the sample lender runs from 1 to 10.
		dueTime = System.currentTimeMillis() + ThreadLocalRandom.current().nextInt(7*24*3600*1000);
		lendNote = "Cho mượn 3 ngày";
		borrowerID = 10;
	}
}
