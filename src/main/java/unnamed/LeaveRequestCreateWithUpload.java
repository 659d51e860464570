/*
 * Creates a leave request and stores its required attachment in one call. The checks run in order:
 * month window, non-empty file, timesheet record, then leave balance unless leaveType is 100 or
 * more. Only then does takeLeave create the request, whose ID names the file path; on success the
 * response data is that ID.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * Tạo đơn xin nghỉ có đính kèm file.
 */
public class LeaveRequestCreateWithUpload extends AttachmentHandlerBase {

	public int employeeID;
	public float leaveAllowance;
	public long timeOfMonth;
	public int timesheetID;
	public long timeBegin;
	public long timeEnd;
	public byte leaveType;
	public String reason;

	@Override
	public final ApiResponse execute(Session session, Request request) {
		if (session != null)
			employeeID = session.employeeID;
		if (timeOfMonth < TimeUtils.startOfLastMonth(System.currentTimeMillis()) || TimeUtils.startOfYearInTwoYears(System.currentTimeMillis()) <= timeOfMonth)					
			return BaseService.invalidResult;
		
		if (fileContent == null || fileContent.length == 0)
			return BaseService.nullResult;
		if (!ShiftBaseService.timesheetStore.isRecordUsed(employeeID, timeOfMonth, timesheetID))
			return new ApiResponse(-128, "timesheetID is not exist or not available in timeOfMonth");
		
		if (leaveType >= 100)
			leaveAllowance = 0;
		else {						
			var profile = BaseService.employeeDb.readLeaveBalance(employeeID);
			if (profile == null)
				return BaseService.notExistResult;
			if (profile.leaveAllowance <= 0)
				return new ApiResponse(-9, "not enought leave allowance");
		}
		
		var leaveState = LeaveBaseCommand.leaveStore;
		int leaveID = leaveState.takeLeave(employeeID, leaveAllowance, timeOfMonth, timesheetID, reason, leaveType, timeBegin, timeEnd);
		// -1 from takeLeave means no request was created, so no file is written.
		if (leaveID == -1)
			return BaseService.failureResult;
		// The request already exists at this point, so a failed write returns exceptionResult
		// while the request stays in the store without its attachment flag.
		try {					
			Files.write(Path.of(LeaveBaseCommand.pathResolver.getLeavePath(timeOfMonth, leaveID)), fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			leaveState.setAttachment(timeOfMonth, leaveID, true);
			// The in-memory leaves entry is updated only when the request's year equals the
			// store's currentPeriod.
			if (TimeUtils.startOfYear(timeOfMonth) == leaveState.currentPeriod)
				leaveState.leaves[leaveID].hasAttachment = true;
		} catch (Exception e) {
			ErrorLogger.log("ApiLeave_Employee_TakeALeaveWithUpload", "onProcessAfterToken", e);
			return BaseService.exceptionResult;
		}			
		var rs = new ApiResponse(1);		
		rs.data = Integer.valueOf(leaveID);		
		return rs;				
	}
	
	@Override
	public final void initDefaults(Request request) {
		timeOfMonth = System.currentTimeMillis();
	}
}
