/*
 * Saves or removes the attachment of an equipment item's latest history entry, then marks the flag
 * on both the equipment record and that entry. The static equipmentState and historyStore must be
 * set before use, while the range check reads EquipmentBaseCommand.equipmentStore. Permitted
 * employees come from context.allowedEmployeeIds.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class EquipmentHistoryAttachmentSave extends AuthorizedCommand{	
	public static EquipmentStore equipmentState;
	public static EquipmentHistoryStore historyStore;
	public int equipmentID;	
	@Override
	public final long[] allowedEmployeeIds() {
		return context.allowedEmployeeIds;
	}
	@Override
	public final ApiResponse denyAccess() {		
		if (equipmentID > 0 && EquipmentBaseCommand.equipmentStore.getCount() > equipmentID) {			
			// The target entry is whichever history ID is latest at this moment; the request names
			// no history ID.
			int historyIndex = equipmentState.getLastHistoryID(equipmentID);
			if (this.fileContent == null || this.fileContent.length == 0) {
				new File(historyStore.getAttachmentPath(equipmentID, historyIndex)).delete();
				// update flags only if the current history entry is unchanged
				if (equipmentState.getLastHistoryID(equipmentID) == historyIndex) {
					equipmentState.setHasHistoryAttachment(equipmentID, false);
					equipmentState.historyStore.setAttachment(equipmentID, historyIndex, false);
				}
			}
			else
				try {
					Files.write(Paths.get(historyStore.getAttachmentPath(equipmentID, historyIndex)), this.fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
					// Flags change only if no newer history entry appeared during the write;
					// otherwise the file is kept and the flags are left as they were.
					if (equipmentState.getLastHistoryID(equipmentID) == historyIndex) {
						equipmentState.setHasHistoryAttachment(equipmentID, true);
						equipmentState.historyStore.setAttachment(equipmentID, historyIndex, true);
					}
				} catch (IOException e) {
					e.printStackTrace();
					return BaseService.exceptionResult;
				}						
			return BaseService.successResult;
		}
		return BaseService.outOfSizeResult;
	}	
}
