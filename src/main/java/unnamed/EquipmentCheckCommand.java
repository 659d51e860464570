package unnamed;

public class EquipmentCheckCommand extends EmployeeTokenHandler {
	public static EquipmentStore equipmentStore;
	
	public int equipmentID;
	
	@Override
	public final Object execute(Session user, Request r) {
		// Checked in this order: ID range, token, whether the equipment is assigned (non-zero
		// history ID), then whether the caller is its manager.
		if (equipmentID <= 0 || equipmentStore.countPages() <= equipmentID) {
			// không tồn tại id này
			return BaseService.outOfSizeResult;
		} else if (user == null) {
			// lỗi không có token
			return BaseService.onlyEmployeeResult;
		} else if (equipmentStore.getHistoryID(equipmentID) == 0) {
			// khong the kiem tra, thiet bi chua duoc cap phat
			return BaseService.invalidResult;
		} else if (equipmentStore.getManagerID(equipmentID) != user.employeeID) {
			// khong phai nguoi phu trach thiet bi, khong duoc kiem tra
			return BaseService.wrongResult;
		}
		
		// Stamped only while the claim time is 0, so repeated calls keep the first claim.
		if (equipmentStore.getClaimAt(equipmentID) == 0) {
			equipmentStore.markClaimed(equipmentID);
			equipmentStore.historyStore.markClaimed(equipmentID);
		}
		
		return BaseService.successResult;
	}
}
