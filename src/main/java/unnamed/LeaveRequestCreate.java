/*
 * Creates a leave request after checking its month window, the employee's leave balance and the
 * timesheet record, and responds with what takeLeave returns.
 */
package unnamed;

/**
 * Tạo đơn xin nghỉ.
 */
public class LeaveRequestCreate extends LeaveStoreHolderCommand{	
	public int employeeID;
	public float leaveAllowance;
	public long timeOfMonth;
	public int timesheetID;
	public String reason;
	public byte leaveType;
	public long timeBegin;
	public long timeEnd;
	
	@Override
	public final Object execute(Session session, Request request) {
		// A session's employee ID replaces the one sent in the request.
		if (session != null)
			employeeID = session.employeeID;
		if (timeOfMonth < TimeUtils.startOfLastMonth(System.currentTimeMillis()) || TimeUtils.startOfYearInTwoYears(System.currentTimeMillis()) <= timeOfMonth)
			return invalidResult;
		
		// Leave types of 100 and up set the allowance to 0 and skip the balance check; lower types
		// need a stored profile with a positive leaveAllowance.
		if (leaveType >= 100)
			leaveAllowance = 0;
		else {						
			var profile = employeeDb.readLeaveBalance(employeeID);
			if (profile == null)
				return notExistResult;
			if (profile.leaveAllowance <= 0)
				return new ApiResponse(-9, "not enought leave allowance");
		}
		
		if (!ShiftBaseService.timesheetStore.isRecordUsed(employeeID, timeOfMonth, timesheetID))
			return new ApiResponse(-128, "timesheetID is not exist or not available in timeOfMonth");
		
		var rs = new ApiResponse(1);		
		rs.data = leaveStore.takeLeave(employeeID, leaveAllowance, timeOfMonth, timesheetID, reason, leaveType, timeBegin, timeEnd);		
		return rs;
	}
	
	@Override
	public final void initDefaults(Request request) {
		employeeID = 4;
		leaveAllowance = .5f;
		timeOfMonth = System.currentTimeMillis();
		timesheetID = 1;
		reason = "Đi nghỉ phép về quê ăn cưới bạn thân";
		leaveType = 1;
		// Sample window: 28,800,000 ms is 8 hours and 61,200,000 ms is 17 hours after startOfDay.
		timeBegin = TimeUtils.startOfDay(System.currentTimeMillis()) + 28800000;
		timeEnd = TimeUtils.startOfDay(System.currentTimeMillis()) + 61200000;
	}
}
