/*
 * Turns an employee's check-in coordinate flag on or off. Ids outside 1 to countEmployees() - 1
 * answer outOfSizeResult and change nothing.
 */
package unnamed;

public class SetCheckinCoordinatesHandler extends ShiftSaveHandler {
    public int employeeID;
    public boolean flagCheckinCoordinates;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.employeeID <= 0 || SetCheckinCoordinatesHandler.employeeDb.countEmployees() <= this.employeeID) {
            return SetCheckinCoordinatesHandler.outOfSizeResult;
        }
        SetCheckinCoordinatesHandler.employeeDb.setCheckinCoordinatesFlag(this.employeeID, this.flagCheckinCoordinates);
        return SetCheckinCoordinatesHandler.successResult;
    }
}
