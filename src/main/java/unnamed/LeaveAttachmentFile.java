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
		return new File(LeaveBaseCommand.pathResolver.getLeavePath(timeOfMonth, leaveID));		
	}	
}
