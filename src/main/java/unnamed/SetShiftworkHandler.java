/*
 * Stores a shiftwork name on an employee after the id range check. Unlike
 * ScheduleTemplateApplyHandler, it does not check the name against shiftStore.template.
 */
package unnamed;

public class SetShiftworkHandler extends ShiftSaveHandler {
    public int employeeID;
    public String shiftWork;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.employeeID <= 0 || SetShiftworkHandler.employeeDb.countEmployees() <= this.employeeID) {
            return SetShiftworkHandler.outOfSizeResult;
        }
        SetShiftworkHandler.employeeDb.setShiftWork(this.employeeID, this.shiftWork);
        return SetShiftworkHandler.successResult;
    }
}
