/*
 * Sets an employee's check-in IP rule after the id range check. Only the four listed codes 2, 4, 6
 * and 8 pass, so a value such as 0 or 3 answers invalidResult and nothing is written.
 */
package unnamed;

public class SetCheckinIpTypeHandler extends ShiftSaveHandler {
    public int employeeID;
    public byte checkinIpType;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.employeeID <= 0 || SetCheckinIpTypeHandler.employeeDb.countEmployees() <= this.employeeID) {
            return SetCheckinIpTypeHandler.outOfSizeResult;
        }
        // LAN_AND_IPs=6, LAN=2, IPs=4, ANY=8
        if (this.checkinIpType != 2 && this.checkinIpType != 4 && this.checkinIpType != 6 && this.checkinIpType != 8) {
            return SetCheckinIpTypeHandler.invalidResult;
        }
        SetCheckinIpTypeHandler.employeeDb.setCheckinIpType(this.employeeID, this.checkinIpType);
        return SetCheckinIpTypeHandler.successResult;
    }
}
