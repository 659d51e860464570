package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class EquipmentAttachmentCommand extends AttachmentHandlerBase {
	public static EquipmentStore equipmentStore;
	
	public int equipmentID;
	
	@Override
	public final ApiResponse execute(Session user, Request r) {
		if (equipmentID <= 0 || equipmentStore.countPages() <= equipmentID) {
			// không tồn tại id này
			return BaseService.outOfSizeResult;
		} else if (user == null) {
			// lỗi không có token
			return BaseService.onlyEmployeeResult;
		} else if (equipmentStore.getHistoryID(equipmentID) == 0) {
			// khong the kiem tra, thiet bi chua duoc cap phat
			return BaseService.invalidResult;
		} else if (equipmentStore.getManagerID(equipmentID)  != user.employeeID) {
			// khong phai nguoi phu trach thiet bi, khong duoc cap phat tep
			return BaseService.wrongResult;
		}
		
		long expireTime;
		// A signing time of 0 means there is no deadline; otherwise uploads after that time are
		// refused.
		if (
			((expireTime = equipmentStore.getSigningTime(equipmentID)) != 0)
				&& System.currentTimeMillis() > expireTime
		   ) {
		   return BaseService.timeoutResult;
		}
		
		// The attachment file is keyed by equipment ID and the latest history ID.
		final int lastHistoryID = equipmentStore.getLastHistoryID(equipmentID);
		// update lại file
		if (fileContent == null || fileContent.length == 0) {
			// delete file
			File f = new File(equipmentStore.historyStore.getAttachmentPath(equipmentID, 
						lastHistoryID));
			f.delete();
			
			equipmentStore.setHasHistoryAttachment(equipmentID, false);
			equipmentStore.historyStore.setAttachment(equipmentID, lastHistoryID, false);
		} else {
			// update file
			try {
				// CREATE with TRUNCATE_EXISTING overwrites the whole old file. The flags are set
				// only after the write succeeds.
				Files.write(
							Paths.get(equipmentStore.historyStore
								.getAttachmentPath(equipmentID, lastHistoryID)),
							fileContent,
							StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING
						);
				
				equipmentStore.setHasHistoryAttachment(equipmentID, true);
				equipmentStore.historyStore.setAttachment(equipmentID, lastHistoryID, true);
			} catch (IOException e) {
				e.printStackTrace();
				return BaseService.exceptionResult;
			}
		}
		
		if (equipmentStore.getClaimAt(equipmentID) == 0) {
			equipmentStore.markClaimed(equipmentID);
			equipmentStore.historyStore.markClaimed(equipmentID);
		}
		
		return BaseService.successResult;
	}
}
