/*
 * Overwrites the status and all descriptive fields of one existing equipment entry, after the same
 * ID range check used by the other equipment commands.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class EquipmentUpdateCommand extends EquipmentBaseCommand {
	public int equipmentID;
	/**
	 * initDefaults leaves this at Java's default of 0.
	 */
	public byte status;
	public int managerID;
	public String deviceName;
	public String deviceCode;
	public String category;
	public String note;
	public double replacementCost;
	public int expenseID;
	public long expireAt;
	public String vendor;
	public String brand;
	public String modelName;
	public String modelCode;
	public String position;
	public String department;
	public String office;
	
	@Override
	public final void initDefaults(Request r) {
		equipmentID = 1;
		managerID = 1 + ThreadLocalRandom.current().nextInt(10);// đoạn random này chỉ sử dụng để test
		note = "Thiết bị này được quản lý bởi AAA";
			
		deviceName = "Bàn phím DareU K86";
		deviceCode = "salkjd18";
		category = "Bàn phím";
			
		replacementCost = 123.456;
		expenseID = 1 + ThreadLocalRandom.current().nextInt(50);
			
		// One year ahead in milliseconds, ignoring leap years: 1000 * 60 * 60 * 24 * 365 =
		// 31,536,000,000 added to now; the l suffix keeps the product in long range.
		expireAt = System.currentTimeMillis() + (1000l * 60 * 60 * 24 * 365);
		vendor = "Công ty TNHH ABC";
		brand = "DareU";
		modelName = "K86";
		modelCode = "K86";
		position = "Kệ 1A5";
		department = "Phòng Dev";
		office = "HCM";
	}
	
	@Override
	public final Object execute(Session session, Request r) {
		// Valid IDs run from 1 to countPages() - 1; with 10 pages, ID 10 is rejected.
		if (equipmentID <= 0 || equipmentStore.countPages() <= equipmentID) {
			// không tồn tại id này
			return BaseService.outOfSizeResult;
		}
		
		equipmentStore.setStatus(equipmentID, status);
		
		equipmentStore.saveEquipment(equipmentID, 
			managerID, deviceName, deviceCode, category, 
			note, replacementCost, expenseID, expireAt,
			vendor, brand, modelName, modelCode,
			position, department, office
		);
		
		return successResult;
	}
}
