/*
 * Applies one stored shift template to several employees for a month. Every id is range-checked
 * before anything changes, and the name must be a key of shiftStore.template. Then, for each
 * employee in turn, a WorkScheduleRequest fills the month. Only when it answers status 1 is that
 * employee's shiftwork set and its data collected. The answer's data lists those results in input
 * order.
 */
package unnamed;

import java.util.ArrayList;

/** Sets the employees' shiftwork to the named template and fills their month from it. */
public class ScheduleTemplateApplyHandler extends ShiftSaveHandler {
    public int[] employeeIDs;
    public String shiftName;
    public long timeOfMonth;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.employeeIDs == null || this.employeeIDs.length == 0) {
            return ScheduleTemplateApplyHandler.invalidResult;
        }
        for (final int employeeID : this.employeeIDs) {
            if (employeeID <= 0 || ScheduleTemplateApplyHandler.employeeDb.countEmployees() <= employeeID) {
                return ScheduleTemplateApplyHandler.outOfSizeResult;
            }
        }
        if (ScheduleTemplateApplyHandler.shiftStore.template == null || !ScheduleTemplateApplyHandler.shiftStore.template.containsKey(this.shiftName)) {
            return ScheduleTemplateApplyHandler.notExistResult;
        }
        final ArrayList<Object> statuses = new ArrayList<>();
        for (final int employeeID : this.employeeIDs) {
            final WorkScheduleRequest fill = new WorkScheduleRequest();
            fill.employeeID = employeeID;
            fill.shiftName = this.shiftName;
            fill.timeOfMonth = this.timeOfMonth;
            final ApiResponse filled = (ApiResponse) fill.execute(session, request);
            if (filled.status != 1) {
                // This stops at the first failed fill. Employees earlier in the array keep their
                // new month and shiftwork; later ones are left untouched.
                return filled;
            }
            ScheduleTemplateApplyHandler.employeeDb.setShiftWork(employeeID, this.shiftName);
            statuses.add(filled.data);
        }
        final ApiResponse response = new ApiResponse(1);
        response.data = statuses;
        return response;
    }
}
