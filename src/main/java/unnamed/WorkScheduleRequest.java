/*
 * Fills the whole month of timeOfMonth with the schedule template for shiftName, stamps each
 * record with the employee's attendance, IP, picture and coordinate settings, and appends them
 * with holiday checking. The response carries insertTimesheets' status byte.
 */
package unnamed;

import java.util.ArrayList;

public class WorkScheduleRequest extends ShiftSaveHandler {
    public int employeeID;
    public String shiftName;
    public long timeOfMonth;

    @Override
    public final Object execute(Session session, Request request) {
        // Accepts ids from 0 to count - 1.
        if (!(employeeID >= 0 && employeeDb.count() > employeeID))
            return invalidResult;

        if (session != null) {
            if (timeOfMonth < TimeUtils.startOfLastMonth(System.currentTimeMillis())) {
                return new ApiResponse(-128, "only Owner!");
            }
        }

        ArrayList items = new ArrayList();
        if (shiftStore.template == null) {
            ApiResponse response = new ApiResponse(-1);
            response.message = "WorkSchedule had not setup";
            return response;
        }

        // The fill starts at the first day of the month and covers daysThisMonth days, so any day
        // of the month gives the same schedule.
        shiftStore.fillSchedule(shiftName, TimeUtils.startOfMonth(timeOfMonth), TimeUtils.daysThisMonth(timeOfMonth), items);
        byte attendanceType = employeeDb.getAttendanceType(employeeID);
        byte ipType = employeeDb.getIpType(employeeID);
        boolean isTakePicture = employeeDb.isTakePicture(employeeID);
        boolean flagCoordinates = employeeDb.isFlagCoordinates(employeeID);
        items.forEach((item) -> {
            final TimesheetRecord record = (TimesheetRecord) item;
            record.attendanceType = attendanceType;
            record.ipType = ipType;
            record.isTakePicture = isTakePicture;
            record.flagCoordinates = flagCoordinates;
        });

        // Status 2 means at least one day was dropped for a holiday clash; 0 means every day
        // overlapped stored records or a holiday.
        byte status = timesheetStore.insertTimesheets(employeeID, timeOfMonth, items, true); // all
        ApiResponse response = new ApiResponse(1);
        response.data = Byte.valueOf(status);
        return response;
    }

    @Override
    public final void initDefaults(Request msg) {
        employeeID = 2;
        shiftName = "Fulltime";
        timeOfMonth = System.currentTimeMillis();
    }
}
