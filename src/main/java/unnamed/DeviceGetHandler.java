/*
 * Lists an employee's login and check-in devices by their device info. With a session, the
 * caller's own id replaces the requested employeeID, so only a call without a session reads
 * another employee. The id must be 1 to employee count minus one, else out-of-size. Each kind has
 * three slots, and a slot is listed only when present with a non-zero identifier. The lists go
 * under the keys "login" and "checkin-checkout".
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceGetHandler extends EmployeeTokenHandler {
    public int employeeID;

    @Override
    public final Object execute(Session session, Request request) {
        if (session != null) {
            employeeID = session.employeeID;
        }

        if (employeeID > 0 && employeeDb.countEmployees() > employeeID) {
            DeviceRecord[] loginDevices = employeeDb.readLoginDevices(employeeID);
            ArrayList deviceLoginList = new ArrayList();
            // Slots {A, null, B with identifier 0} yield only A's device info.
            if (loginDevices[0] != null && loginDevices[0].identifier != 0L) {
                deviceLoginList.add(loginDevices[0].deviceInfo);
            }

            if (loginDevices[1] != null && loginDevices[1].identifier != 0L) {
                deviceLoginList.add(loginDevices[1].deviceInfo);
            }

            if (loginDevices[2] != null && loginDevices[2].identifier != 0L) {
                deviceLoginList.add(loginDevices[2].deviceInfo);
            }

            DeviceRecord[] checkinDevices = employeeDb.readCheckinDevices(employeeID);
            ArrayList deviceCheckinList = new ArrayList();

            if (checkinDevices[0] != null && checkinDevices[0].identifier != 0L) {
                deviceCheckinList.add(checkinDevices[0].deviceInfo);
            }

            if (checkinDevices[1] != null && checkinDevices[1].identifier != 0L) {
                deviceCheckinList.add(checkinDevices[1].deviceInfo);
            }

            if (checkinDevices[2] != null && checkinDevices[2].identifier != 0L) {
                deviceCheckinList.add(checkinDevices[2].deviceInfo);
            }

            HashMap data = new HashMap();

            data.put("login", deviceLoginList);
            data.put("checkin-checkout", deviceCheckinList);
            ApiResponse response = new ApiResponse(1);
            response.data = data;
            return response;
        } else {
            return outOfSizeResult;
        }
    }
}
