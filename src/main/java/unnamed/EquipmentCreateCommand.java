/*
 * Adds one equipment entry to the shared store from the request fields and returns the new ID as
 * the response data; initDefaults fills every field with sample values.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class EquipmentCreateCommand extends EquipmentBaseCommand {
	public int managerID;
	public String deviceName;
	public String deviceCode;
	public String category;
	public String note;
	public double replacementCost;
	public int expenseID;
	
	@Override
	public final void initDefaults(Request r) {
		note = "Thiết bị này được quản lý bởi AAA";

		// Gives a manager ID from 1 to 10; likewise expenseID below ranges from 1 to 50.
		managerID = 1 + ThreadLocalRandom.current().nextInt(10);// đoạn random này chỉ sử dụng để test
		// An int from 0 to 99 plus a fraction in [0, 1), so the cost lies in [0, 100).
		replacementCost = ThreadLocalRandom.current().nextInt(100) + ThreadLocalRandom.current().nextDouble();
		expenseID = 1 + ThreadLocalRandom.current().nextInt(50);

		// nextInt(5) yields 0 to 4, and each value has a case, so name, code and category are
		// always set.
		switch (ThreadLocalRandom.current().nextInt(5)) {
		case 1:
			deviceName = "Màn hình 37inch";
			deviceCode = "Viewsonic 27";
			category = "Màn hình";
			break;
		case 2:
			deviceName = "Mouse có dây LOGITECH G102 Gen II Lightsync RGB Gaming Trắng Chính hãng FV";
			deviceCode = "LOGITECH G102";
			category = "Chuột";
			break;
		case 3:
			deviceName = "Máy tính mini Acer Verition";
			deviceCode = "Acer Verition";
			category = "PC";
			break;
		case 4:
			deviceName = "Laptop dell inspiron 14 plus 7430";
			deviceCode = "Dell7430";
			category = "Laptop";
			break;
		case 0:
			deviceName = "Bàn phím DareU K86";
			deviceCode = "BP01";
			category = "Bàn phím";
			break;
		}
	}
	
	@Override
	public final Object execute(Session session, Request r) {
		ApiResponse rpn = new ApiResponse(1);
		Integer id = equipmentStore.addEquipment(
			managerID, deviceName, deviceCode, category, note,
			replacementCost, expenseID
		);
		rpn.data = id;
		
		return rpn;
	}
}
