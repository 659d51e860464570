/*
 * Saves or removes an equipment item's document file and keeps the store's has-document flag
 * matching it. Empty or missing content deletes the file and clears the flag; any other content
 * overwrites the file and sets the flag.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class EquipmentDocumentSave extends AuthorizedCommand{
	
	public int equipmentID;
	
	@Override
	public final long[] allowedEmployeeIds() {
		return new long[] {Codec.P0, Codec.P15, Codec.P20};
	}
	@Override
	public final ApiResponse denyAccess() {		
		var equipmentState = EquipmentBaseCommand.equipmentStore;
		// Valid IDs run from 1 to getCount() - 1; all others get outOfSizeResult.
		if (equipmentID > 0 && equipmentState.getCount() > equipmentID) {			
			if (this.fileContent == null || this.fileContent.length == 0) {
				new File(equipmentState.getDocumentPath(equipmentID)).delete();
				equipmentState.setHasDocument(equipmentID, false);				
			}
			else
				try {					
					// The flag is set only once the write succeeds; an IOException returns
					// exceptionResult before the flag changes.
					Files.write(Paths.get(equipmentState.getDocumentPath(equipmentID)), this.fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
					equipmentState.setHasDocument(equipmentID, true);					
				} catch (IOException e) {
					e.printStackTrace();
					return BaseService.exceptionResult;
				}						
			return BaseService.successResult;
		}
		return BaseService.outOfSizeResult;
	}	
}
