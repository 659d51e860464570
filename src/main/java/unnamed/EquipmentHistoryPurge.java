/*
 * Calls AppConfig.deleteFile on the equipmentIndex path of each equipment ID from 1 to getCount()
 * - 1, skipping ID 0.
 */
package unnamed;

public class EquipmentHistoryPurge extends EquipmentBaseCommand {	
	@Override
	public final Object execute(Session session, Request request) {		
		int count = (int) equipmentStore.getCount();
		for (int i = 1; i < count; i++)
			AppConfig.deleteFile(equipmentIndex.getEquipmentPath(i));				
		return successResult;
	}
}
