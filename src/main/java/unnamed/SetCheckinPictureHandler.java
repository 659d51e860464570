/*
 * Turns an employee's check-in-with-picture flag on or off. Ids outside 1 to countEmployees() - 1
 * answer outOfSizeResult and change nothing.
 */
package unnamed;

public class SetCheckinPictureHandler extends ShiftSaveHandler {
    public int employeeID;
    public boolean flagCheckinWithPicture;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.employeeID <= 0 || SetCheckinPictureHandler.employeeDb.countEmployees() <= this.employeeID) {
            return SetCheckinPictureHandler.outOfSizeResult;
        }
        SetCheckinPictureHandler.employeeDb.setCheckinWithPictureFlag(this.employeeID, this.flagCheckinWithPicture);
        return SetCheckinPictureHandler.successResult;
    }
}
