/*
 * Sets an equipment item's signing time to the given timeout, and answers notExistResult for items
 * whose manager ID is 0.
 */
package unnamed;

public class EquipmentReserve extends EquipmentBaseCommand{	
	public int equipmentID;
	public long timeout;

	@Override
	public final Object execute(Session session, Request request) {
		if (equipmentID > 0 && equipmentStore.getCount() > equipmentID) {
			if (equipmentStore.getManagerID(equipmentID) == 0)
				return notExistResult;
			equipmentStore.setSigningTime(equipmentID, timeout);						
			return successResult;
		}
		return outOfSizeResult;
	}
	
	@Override
	public final void initDefaults(Request request) {
		equipmentID = 1;
		// The default timeout is 24 hours ahead, 3,600,000 ms times 24.
		timeout = System.currentTimeMillis() + 3600000 * 24;
	}
}
