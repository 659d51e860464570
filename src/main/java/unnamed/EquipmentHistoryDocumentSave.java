/*
 * Saves or removes the document of one named history entry of an equipment item and sets that
 * entry's document flag to match the file. allowedEmployeeIds lists only Codec.P20, and the static
 * historyStore must be set before use.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class EquipmentHistoryDocumentSave extends AuthorizedCommand{	
	public static EquipmentHistoryStore historyStore;
	public int equipmentID;
	public int historyID;
	@Override
	public final long[] allowedEmployeeIds() {
		return new long[] {Codec.P20};
	}
	@Override
	public final ApiResponse denyAccess() {
		if (equipmentID > 0 && EquipmentBaseCommand.equipmentStore.getCount() > equipmentID) {			
			if (this.fileContent == null || this.fileContent.length == 0) {
				new File(historyStore.getDocumentPath(equipmentID, historyID)).delete();					
				historyStore.setDocumentAttached(equipmentID, historyID, false);
			}
			else
				try {
					// The flag is set only after the write succeeds; an IOException returns
					// exceptionResult first.
					Files.write(Paths.get(historyStore.getDocumentPath(equipmentID, historyID)), this.fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
					historyStore.setDocumentAttached(equipmentID, historyID, true);
				} catch (IOException e) {
					e.printStackTrace();
					return BaseService.exceptionResult;
				}						
			return BaseService.successResult;
		}
		return BaseService.outOfSizeResult;
	}	
}
