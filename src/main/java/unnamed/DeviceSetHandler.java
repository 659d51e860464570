/*
 * Checks the employee id (1 to count minus one) and the slot index (0 to 2), answering out-of-size
 * for either, then passes identifier and device info to employeeDb.setDeviceRecord.
 */
package unnamed;

/** Sets an employee's check-in device slot (0 to 2); a zero identifier clears it. */
public class DeviceSetHandler extends ShiftSaveHandler {
    public int employeeID;
    public int index;
    public long identifier;
    public String deviceInfo;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.employeeID <= 0 || DeviceSetHandler.employeeDb.countEmployees() <= this.employeeID) {
            return DeviceSetHandler.outOfSizeResult;
        }
        // Index 3 or -1 is refused here, before anything is written.
        if (this.index < 0 || this.index > 2) {
            return DeviceSetHandler.outOfSizeResult;
        }
        DeviceSetHandler.employeeDb.setDeviceRecord(this.employeeID, this.index, this.identifier, this.deviceInfo);
        return DeviceSetHandler.successResult;
    }
}
