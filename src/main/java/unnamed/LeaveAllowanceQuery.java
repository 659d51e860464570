package unnamed;

import java.util.HashMap;

/**
 * Lấy toàn bộ đơn xin nghỉ của nhân viên trong 1 năm.<br>
 * Lấy phép thoải mái còn lại từ hồ sơ nhân viên <br>
 */
public class LeaveAllowanceQuery extends LeaveStoreHolderCommand{	
	public int employeeID;
	public long timeOfYear;

	@Override
	public final Object execute(Session session, Request request) {
		if (session != null)
			employeeID = session.employeeID;
		if (timeOfYear == 0 || TimeUtils.startOfYearInTwoYears(System.currentTimeMillis()) <= timeOfYear)
			return invalidResult;
		var employee = employeeDb;
		var reader = new ByteReader(employee.readBytes((long) employeeID * employee.pageSize + 434L, 8), 8, (byte) 0);
		var maxLeaveAllowance = reader.readFloat();
		var leaveAllowance = reader.readFloat();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("requests", leaveStore.queryByEmployee(employeeID, timeOfYear));
		map.put("maxLeaveAllowance", maxLeaveAllowance);
		map.put("leaveAllowance", leaveAllowance);
		var res = new ApiResponse(1);
		res.data = map;
		return res;		
	}
	
	@Override
	public final void initDefaults(Request request) {		
		timeOfYear = System.currentTimeMillis();		
		employeeID = 4;
	}
}
