/*
 * Returns a File for a leave request's attachment. With a session, the caller must hold the
 * Codec.P0 flag or pass checkEmployeeID for their own ID, or else gets permissionDeniedResult; a
 * call with no session skips this check.
 */
package unnamed;

import java.io.File;

/**
 * Lấy file đính kèm của đơn xin nghỉ.
 */
public class LeaveAttachmentFile extends EmployeeTokenHandler {

	public long timeOfMonth;
	public int leaveID;	
	
	@Override
	public final Object execute(Session session, Request request) {
		if (session != null && !session.hasFlag(Codec.P0) && !LeaveBaseCommand.leaveStore.checkEmployeeID(timeOfMonth, leaveID, session.employeeID))
			return BaseService.permissionDeniedResult;
		return new File(LeaveBaseCommand.pathResolver.getLeavePath(timeOfMonth, leaveID));		
	}	
}
