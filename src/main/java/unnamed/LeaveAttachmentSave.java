/*
 * Saves or removes a leave request's attachment file and updates its attachment flag in the leave
 * store. A session overrides employeeID, and checkEmployeeID must pass for that employee. When the
 * request's year equals the store's currentPeriod, the in-memory leaves entry for leaveID gets the
 * same flag.
 */
package unnamed;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Thêm/sửa file đính kèm của đơn xin nghỉ.
 */
public class LeaveAttachmentSave extends AttachmentHandlerBase {

	public int employeeID;
	public long timeOfMonth;
	public int leaveID;
	
	@Override
	public final ApiResponse execute(Session session, Request request) {
		if (session != null)
			employeeID = session.employeeID;
		// timeOfMonth must fall between the start of last month and
		// TimeUtils.startOfYearInTwoYears of now, with that upper bound excluded; leaveID must be
		// non-negative.
		if (leaveID < 0 || timeOfMonth < TimeUtils.startOfLastMonth(System.currentTimeMillis()) || TimeUtils.startOfYearInTwoYears(System.currentTimeMillis()) <= timeOfMonth)
			return BaseService.invalidResult;		
		var leaveState = LeaveBaseCommand.leaveStore;
		if (!leaveState.checkEmployeeID(timeOfMonth, leaveID, employeeID))
			return BaseService.permissionDeniedResult;		
		
		if (fileContent == null || fileContent.length == 0) {
			new File(LeaveBaseCommand.pathResolver.getLeavePath(timeOfMonth, leaveID)).delete();
			leaveState.setAttachment(timeOfMonth, leaveID, false);
			if (TimeUtils.startOfYear(timeOfMonth) == leaveState.currentPeriod)
				leaveState.leaves[leaveID].hasAttachment = false;
		}
		else
			try {
				Files.write(Paths.get(LeaveBaseCommand.pathResolver.getLeavePath(timeOfMonth, leaveID)), fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
				leaveState.setAttachment(timeOfMonth, leaveID, true);
				if (TimeUtils.startOfYear(timeOfMonth) == leaveState.currentPeriod)
					leaveState.leaves[leaveID].hasAttachment = true;
			} catch (Exception e) {
				ErrorLogger.log("ApiLeave_EmployeeAttach_Set", "onProcessAfterToken", e);
				return BaseService.exceptionResult;
			}
		
		return BaseService.successResult;
	}	
}
