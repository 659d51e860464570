/*
 * Issues a random nonzero device identifier for the employee and slot that settings.lookupLogin
 * resolves from loginIdentifier. The new DeviceRecord carries the caller's device info and user
 * agent. It goes into the employee's three-slot array in employeeCache, and the array is created
 * on first use. The identifier is returned as the response data.
 */
package unnamed;

import java.security.SecureRandom;

public class DeviceGenHandler extends BaseService {

    private static final SecureRandom RANDOM = new SecureRandom();

    public String deviceInfo;
    public String loginIdentifier;
    public String userAgent;

    @Override
    public final Object execute(final Request request) {
        // lookupLogin yields the employee ID at element 0 and the slot index at element 1; a null
        // result answers wrongResult.
        final int[] deviceIndex = settings.lookupLogin(loginIdentifier);
        if (deviceIndex == null) {
            return wrongResult;
        }
        final int employeeID = deviceIndex[0];
        final int index = deviceIndex[1];
        // Valid IDs run from 1 to countEmployees minus one; for example, with 50 employees, ID 50
        // is rejected.
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return BaseService.invalidResult;
        }
        final DeviceRecord deviceRecord = new DeviceRecord();
        deviceRecord.deviceInfo = deviceInfo;
        deviceRecord.userAgent = userAgent;
        // Zero is redrawn because a zero identifier is the value that clears a registration in
        // DeviceRegisterHandler.
        while (deviceRecord.identifier == 0L) {
            deviceRecord.identifier = RANDOM.nextLong();
        }
        // An existing array is updated in place, so a record already in that slot is replaced.
        final DeviceRecord[] deviceArray = (DeviceRecord[]) employeeDb.employeeCache.get(employeeID);
        if (deviceArray == null) {
            final DeviceRecord[] newDeviceArray = new DeviceRecord[3];
            newDeviceArray[index] = deviceRecord;
            employeeDb.employeeCache.put(employeeID, newDeviceArray);
        }
        else {
            deviceArray[index] = deviceRecord;
        }
        final ApiResponse response = new ApiResponse(1);
        response.data = deviceRecord.identifier;
        return response;
    }
}
