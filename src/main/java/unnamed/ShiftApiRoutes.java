/*
 * Binds the paths for shifts, schedule templates, holidays, timesheets, attendance pay, monthly
 * files and the time tracker, each to the factory that makes its handler. registerRoutes adds all
 * 28 path-to-factory entries to the given registry in one pass, with no checks of its own.
 */
package unnamed;

/** The shift, timesheet and time-tracker jobs that ApiRegistry registers only by number, or not at all. */
public final class ShiftApiRoutes {
    /**
     * Every path is given without a leading slash and starts with api/hrm/. Each call adds the
     * same 28 entries again, so any limit on repeats rests with the registry.
     */
    public static void registerRoutes(HandlerRegistry registry) {
        // The schedule detail and copy routes use dedicated factory objects; download and upload
        // below wrap a constructor reference instead.
        registry.addHandler("api/hrm/shifts/schedule/detail", new ApiCreatorShiftDetail());
        registry.addHandler("api/hrm/shifts/schedule/copy", new ApiCreatorShiftCopy());
        // HandlerFactory.of takes a constructor reference, so these routes need no factory class
        // of their own.
        registry.addHandler("api/hrm/shifts/schedule/download", HandlerFactory.of(ShiftDownloadHandler::new));
        registry.addHandler("api/hrm/shifts/schedule/upload", HandlerFactory.of(ShiftUploadHandler::new));
        // The three schedule-template actions, get, save and apply, each get their own path and
        // factory.
        registry.addHandler("api/hrm/shifts/schedule-template/get", new ApiCreatorScheduleTemplateGet());
        registry.addHandler("api/hrm/shifts/schedule-template/save", new ApiCreatorScheduleTemplateSave());
        registry.addHandler("api/hrm/shifts/schedule-template/apply", new ApiCreatorScheduleTemplateApply());
        registry.addHandler("api/hrm/shifts/holidays/delete", new ApiCreatorHolidayDelete());
        registry.addHandler("api/hrm/shifts/timesheet/detail", new ApiCreatorTimesheetDetail());
        // The attendance-pay and monthly-file save routes use named factory classes rather than
        // HandlerFactory.of.
        registry.addHandler("api/hrm/shifts/attendance-pay/save", new SaveAttendancePayFactory());
        registry.addHandler("api/hrm/shifts/monthly-file/save", new SaveMonthlyFileFactory());
        registry.addHandler("api/hrm/time-tracker/config-checkin-coordinate/update", new ApiCreatorCheckinCoordinateUpdate());
        registry.addHandler("api/hrm/time-tracker/config-checkin-ip/update", new ApiCreatorCheckinIpUpdate());
        registry.addHandler("api/hrm/time-tracker/checkin-settings", new ApiCreatorCheckinSettings());
        // From here to the end, every time-tracker route is built through HandlerFactory.of, one
        // constructor reference each.
        registry.addHandler("api/hrm/time-tracker/test-employee", HandlerFactory.of(TestEmployeeHandler::new));
        registry.addHandler("api/hrm/time-tracker/test-device", HandlerFactory.of(TestDeviceHandler::new));
        registry.addHandler("api/hrm/time-tracker/today", HandlerFactory.of(TimeTrackerTodayHandler::new));
        registry.addHandler("api/hrm/time-tracker/status", HandlerFactory.of(TimeTrackerStatusHandler::new));
        registry.addHandler("api/hrm/time-tracker/report", HandlerFactory.of(TimeTrackerReportHandler::new));
        registry.addHandler("api/hrm/time-tracker/config", HandlerFactory.of(TimeTrackerConfigHandler::new));
        registry.addHandler("api/hrm/time-tracker/checkin", HandlerFactory.of(TimeTrackerCheckinHandler::new));
        registry.addHandler("api/hrm/time-tracker/checkout", HandlerFactory.of(TimeTrackerCheckoutHandler::new));
        registry.addHandler("api/hrm/time-tracker/record", HandlerFactory.of(TimeTrackerRecordHandler::new));
        registry.addHandler("api/hrm/time-tracker/record-list", HandlerFactory.of(TimeTrackerRecordListHandler::new));
        registry.addHandler("api/hrm/time-tracker/update", HandlerFactory.of(TimeTrackerUpdateHandler::new));
        registry.addHandler("api/hrm/time-tracker/test", HandlerFactory.of(TimeTrackerTestHandler::new));
        registry.addHandler("api/hrm/time-tracker/query", HandlerFactory.of(TimeTrackerQueryHandler::new));
        registry.addHandler("api/hrm/time-tracker/query-all", HandlerFactory.of(TimeTrackerQueryAllHandler::new));
    }
}
