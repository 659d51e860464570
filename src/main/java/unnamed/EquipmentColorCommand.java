/*
 * Sets the color byte of one stored equipment entry after checking that its ID lies in range.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class EquipmentColorCommand extends EquipmentBaseCommand {
	public int equipmentID;
	public byte color;
	
	@Override
	public final void initDefaults(Request r) {
		equipmentID = 1;
		// Test default: nextInt(10) gives a color from 0 to 9.
		color = (byte) ThreadLocalRandom.current().nextInt(10);
	}
	
	@Override
	public final Object execute(Session session, Request r) {
		if (equipmentID <= 0 || equipmentStore.countPages() <= equipmentID) {
			// không tồn tại id này
			return BaseService.outOfSizeResult;
		}
		
		equipmentStore.setColor(equipmentID, color);
		
		return successResult;
	}
}
