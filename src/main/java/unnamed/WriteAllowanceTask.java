/*
 * Overwrites one employee's maximum and current leave allowances directly in the employee
 * database's paged storage, as two floats written in a single 8-byte buffer. The employee ID must
 * lie in 1..countPages()-1.
 */
package unnamed;

import java.nio.ByteBuffer;

public class WriteAllowanceTask extends LeaveBaseCommand {
   public int employeeID;
   public float maxLeaveAllowance;
   public float leaveAllowance;

   @Override
   public final Object execute(Session session, Request request) {
      if (employeeID <= 0) return invalidResult;

      if (employeeID >= employeeDb.countPages()) return outOfSizeResult;
      if (employeeID > 0 && employeeID < employeeDb.countPages()) {
         // both allowances are stored side by side at offset 434 of the employee record
         ByteBuffer buffer = ByteBuffer.allocate(8);
         buffer.putFloat(maxLeaveAllowance);
         buffer.putFloat(leaveAllowance);
         buffer.flip();
         // The long cast makes the offset arithmetic 64-bit; for example, employee 3 with a
         // 512-byte page writes at 3*512+434 = 1970.
         employeeDb.writeBuffer((long) employeeID * employeeDb.pageSize + 434L, buffer);
      }
      return successResult;
   }
}
