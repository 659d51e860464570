/*
 * Registers the shift, timesheet, office and time-tracker request handlers with the given registry
 * in one static call. The first part pairs path strings with factory objects, and three of those
 * factories get a timeout before registration. The second part pairs numeric codes with handler
 * classes under a group label, some with an extra description. Several handler classes are
 * reachable both ways: the four device factories build DeviceGenHandler, DeviceRegisterHandler,
 * DeviceGetHandler and DeviceSetHandler, which are also bound to codes 53360 to 53363. ApiRegistry
 * keeps nothing itself; every binding lives in the registry passed in.
 */
package unnamed;

public final class ApiRegistry
{
    /**
     * Each path gets a factory object created in this call, and no factory is shared between
     * paths, so a setting such as timeout applies to one path only.
     */
    public static void registerRoutes(final HandlerRegistry registry) {
        // The late-or-leave lookup gets timeout 30, while both report factories below get 300, ten
        // times as much. Each timeout is set before addFactory, so the factory is already
        // configured when the registry receives it.
        final LateOrLeaveGetFactory lateOrLeaveFactory = new LateOrLeaveGetFactory();
        lateOrLeaveFactory.timeout = 30;
        // addFactory is used only for the three factories that carry a timeout; every other path
        // in this method goes through addHandler with a factory whose timeout is left unset.
        registry.addFactory("api/hrm/shifts/late-or-leave/get", lateOrLeaveFactory);
        final ReportOneEmployeeFactory reportOneFactory = new ReportOneEmployeeFactory();
        reportOneFactory.timeout = 300;
        registry.addFactory("api/hrm/shifts/report-1-employee", reportOneFactory);
        final ReportAllEmployeesFactory reportAllFactory = new ReportAllEmployeesFactory();
        reportAllFactory.timeout = 300;
        registry.addFactory("api/hrm/shifts/report-all-employees", reportAllFactory);
        // The schedule and holidays routes come in read and write pairs, each bound to its own
        // factory class. The factories shown in this package return a new handler from every
        // create call, so each call gets a handler with its own public request fields.
        registry.addHandler("api/hrm/shifts/schedule/get", new ScheduleGetFactory());
        registry.addHandler("api/hrm/shifts/schedule/insert", new ScheduleInsertFactory());
        registry.addHandler("api/hrm/shifts/schedule/update", new ScheduleUpdateFactory());
        registry.addHandler("api/hrm/shifts/schedule/delete", new ScheduleDeleteFactory());
        registry.addHandler("api/hrm/shifts/holidays/get", new HolidaysGetFactory());
        registry.addHandler("api/hrm/shifts/holidays/set", new HolidaysSetFactory());
        // The employee routes reach the same classes as codes 53300 and 53350 to 53354:
        // EmployeeQueryHandler, SetShiftworkHandler, SetAttendanceTypeHandler,
        // SetCheckinIpTypeHandler, SetCheckinCoordinatesHandler and SetCheckinPictureHandler.
        registry.addHandler("api/hrm/shifts/employee/query", new EmployeeQueryFactory());
        registry.addHandler("api/hrm/shifts/employee/set-shiftwork", new SetShiftworkFactory());
        registry.addHandler("api/hrm/shifts/employee/set-attendance-type", new SetAttendanceTypeFactory());
        registry.addHandler("api/hrm/shifts/employee/set-checkin-ip-type", new SetCheckinIpTypeFactory());
        registry.addHandler("api/hrm/shifts/employee/set-flag-checkin-coordinates", new SetCheckinCoordinatesFactory());
        registry.addHandler("api/hrm/shifts/employee/set-flag-checkin-picture", new SetCheckinPictureFactory());
        // On the device routes, gen stores a random nonzero identifier in the employee cache for a
        // login identifier. Register writes an approved identifier into the employee's stored
        // page, or clears the cached slot.
        registry.addHandler("api/hrm/shifts/employee/device/gen", new DeviceGenFactory());
        registry.addHandler("api/hrm/shifts/employee/device/register", new DeviceRegisterFactory());
        registry.addHandler("api/hrm/shifts/employee/device/get", new DeviceGetFactory());
        registry.addHandler("api/hrm/shifts/employee/device/set", new DeviceSetFactory());
        // fill-some-days is served by WorkScheduleDayRequest, the class also bound to code 53510,
        // so both entry points run the same handler type.
        registry.addHandler("api/hrm/shifts/timesheet/fill-some-days", new FillSomeDaysFactory());
        registry.addHandler("api/hrm/shifts/timesheet/fill-1-day-all", new FillOneDayAllFactory());
        registry.addHandler("api/hrm/shifts/timesheet/fill-1-month", new FillOneMonthFactory());
        registry.addHandler("api/hrm/shifts/timesheet/fill-1-month-all", new FillOneMonthAllFactory());
        registry.addHandler("api/hrm/shifts/timesheet/insert", new TimesheetInsertFactory());
        registry.addHandler("api/hrm/shifts/timesheet/edit", new TimesheetEditFactory());
        registry.addHandler("api/hrm/shifts/timesheet/delete", new TimesheetDeleteFactory());
        registry.addHandler("api/hrm/shifts/timesheet/delete-1-employee-month", new TimesheetDeleteEmployeeMonthFactory());
        registry.addHandler("api/hrm/shifts/timesheet/delete-all-employees-month", new TimesheetDeleteAllMonthFactory());
        registry.addHandler("api/hrm/shifts/timesheet/clear-timesheet-1employee-in-1month", new ClearEmployeeMonthFactory());
        registry.addHandler("api/hrm/shifts/check", new ShiftCheckFactory());
        registry.addHandler("api/hrm/shifts/check-picture", new CheckPictureFactory());
        registry.addHandler("api/hrm/shifts/picture-checkin", new PictureCheckinFactory());
        registry.addHandler("api/hrm/shifts/picture-checkout", new PictureCheckoutFactory());
        registry.addHandler("api/hrm/shifts/timesheet-day", new TimesheetDayFactory());
        registry.addHandler("api/hrm/shifts/my-timesheet", new MyTimesheetFactory());
        registry.addHandler("api/hrm/shifts/late-or-leave/set", new LateOrLeaveSetFactory());
        registry.addHandler("api/hrm/office/commit", new OfficeCommitFactory());
        registry.addHandler("api/hrm/office/set-password", new OfficeSetPasswordFactory());
        registry.addHandler("api/hrm/office/view", new OfficeViewFactory());
        registry.addHandler("api/hrm/time-tracker/edit", new TimeTrackerEditFactory());
        registry.addHandler("api/hrm/time-tracker/config-checkin-coordinate/get", new CheckinCoordinateGetFactory());
        registry.addHandler("api/hrm/time-tracker/config-checkin-coordinate/add", new CheckinCoordinateAddFactory());
        registry.addHandler("api/hrm/time-tracker/config-checkin-coordinate/remove", new CheckinCoordinateRemoveFactory());
        registry.addHandler("api/hrm/time-tracker/config-checkin-ip/get", new CheckinIpGetFactory());
        registry.addHandler("api/hrm/time-tracker/config-checkin-ip/add", new CheckinIpAddFactory());
        registry.addHandler("api/hrm/time-tracker/config-checkin-ip/remove", new CheckinIpRemoveFactory());
        registry.addHandler("api/hrm/time-tracker/missed-attendance/request", new MissedAttendanceRequestFactory());
        registry.addHandler("api/hrm/time-tracker/missed-attendance/query", new MissedAttendanceQueryFactory());
        registry.addHandler("api/hrm/time-tracker/missed-attendance/update", new MissedAttendanceUpdateFactory());
        registry.addHandler("api/hrm/shifts/timesheet-all", new TimesheetAllFactory());
        registry.addHandler("api/hrm/shifts/timesheet", new TimesheetFactory());
        // From here on, classes rather than factory objects are registered, each under a numeric
        // code and a group label. The shiftwork group uses codes 53000 to 53540, leaving gaps
        // between the list, upload, employee, device, timesheet and request blocks.
        registry.addClassHandler(53000, "Hrm shiftwork : ca làm - chấm công", ShiftListAllHandler.class);
        registry.addClassHandler(53001, "Hrm shiftwork : ca làm - chấm công", ShiftAddHandler.class);
        registry.addClassHandler(53002, "Hrm shiftwork : ca làm - chấm công", ShiftUpdateHandler.class);
        registry.addClassHandler(53003, "Hrm shiftwork : ca làm - chấm công", ShiftDeleteHandler.class);
        // The WithDescription variant takes an extra text between the label and the class; for the
        // download handler that text is Download.
        registry.addClassHandlerWithDescription(53100, "Hrm shiftwork : ca làm - chấm công", "Download", ShiftDownloadHandler.class);
        registry.addClassHandler(53101, "Hrm shiftwork : ca làm - chấm công", ShiftUploadHandler.class);
        registry.addClassHandler(53300, "Hrm shiftwork : ca làm - chấm công", EmployeeQueryHandler.class);
        registry.addClassHandler(53350, "Hrm shiftwork : ca làm - chấm công", SetShiftworkHandler.class);
        // The description lists attendance types 1, 2 and 3, where 3 is the Account and Machine
        // combination.
        registry.addClassHandlerWithDescription(53351, "Hrm shiftwork : ca làm - chấm công", "Account=1,Machine=2,Account_Machine=3", SetAttendanceTypeHandler.class);
        // In this description LAN_AND_IPs 6 equals LAN 2 plus IPs 4, and ANY is 8, so each single
        // choice is its own power of two and combinations add up.
        registry.addClassHandlerWithDescription(53352, "Hrm shiftwork : ca làm - chấm công", "LAN_AND_IPs=6, LAN=2, IPs=4, ANY=8", SetCheckinIpTypeHandler.class);
        registry.addClassHandler(53353, "Hrm shiftwork : ca làm - chấm công", SetCheckinCoordinatesHandler.class);
        registry.addClassHandler(53354, "Hrm shiftwork : ca làm - chấm công", SetCheckinPictureHandler.class);
        registry.addClassHandler(53360, "Hrm shiftwork : ca làm - chấm công", DeviceGenHandler.class);
        registry.addClassHandler(53361, "Hrm shiftwork : ca làm - chấm công", DeviceRegisterHandler.class);
        registry.addClassHandler(53362, "Hrm shiftwork : ca làm - chấm công", DeviceGetHandler.class);
        registry.addClassHandler(53363, "Hrm shiftwork : ca làm - chấm công", DeviceSetHandler.class);
        registry.addClassHandler(53500, "Hrm shiftwork : ca làm - chấm công", TimesheetInsertHandler.class);
        registry.addClassHandler(53501, "Hrm shiftwork : ca làm - chấm công", TimesheetEditHandler.class);
        registry.addClassHandler(53502, "Hrm shiftwork : ca làm - chấm công", TimesheetDeleteHandler.class);
        registry.addClassHandler(53503, "Hrm shiftwork : ca làm - chấm công", TimesheetDeleteEmployeeMonthHandler.class);
        registry.addClassHandler(53504, "Hrm shiftwork : ca làm - chấm công", TimesheetDeleteAllMonthHandler.class);
        // Codes 53510 to 53513 and 53540 bind classes named as requests; WorkScheduleDayRequest is
        // the one also reached through fill-some-days.
        registry.addClassHandler(53510, "Hrm shiftwork : ca làm - chấm công", WorkScheduleDayRequest.class);
        registry.addClassHandler(53511, "Hrm shiftwork : ca làm - chấm công", ShiftCheckInRequest.class);
        registry.addClassHandler(53512, "Hrm shiftwork : ca làm - chấm công", WorkScheduleRequest.class);
        registry.addClassHandler(53513, "Hrm shiftwork : ca làm - chấm công", WorkScheduleRefreshRequest.class);
        registry.addClassHandler(53540, "Hrm shiftwork : ca làm - chấm công", DeleteTimesheetFileRequest.class);
        // The time-tracker group begins with CheckinHandler, whose description lists deviceType
        // values and the numeric result codes a check-in can give. This group's codes start again
        // from 53000, under the time-tracker label.
        registry.addClassHandlerWithDescription(53000, "Hrm TimeTracker : quản lý giờ làm",
                "deviceType(0:ch\u01b0a x\u00e1c \u0111\u1ecbnh - 1:windown - 10:android - 20:iphone) \u2192 (-128) sai ki\u1ec3u c\u00f3 h\u00ecnh/kh\u00f4ng h\u00ecnh - (-100) ipAddress kh\u00f4ng ph\u00f9 h\u1ee3p - (-1) ch\u01b0a setup ca l\u00e0m - (0) kh\u00f4ng t\u1ed3n t\u1ea1i ca l\u00e0m - (1) checkin - (2) checkout - (127) ch\u1ea5m c\u00f4ng cho nhi\u1ec1u ca tr\u00f9ng nhau",
                CheckinHandler.class);
        registry.addClassHandler(53001, "Hrm TimeTracker : quản lý giờ làm", CheckinWithPictureHandler.class);
        registry.addClassHandler(53002, "Hrm TimeTracker : quản lý giờ làm", TimesheetInFileHandler.class);
        registry.addClassHandler(53003, "Hrm TimeTracker : quản lý giờ làm", TimesheetOutFileHandler.class);
        registry.addClassHandlerWithDescription(53005, "Hrm TimeTracker : quản lý giờ làm", "Biến employeeID chỉ dùng để test api", TestEmployeeHandler.class);
        registry.addClassHandler(53006, "Hrm TimeTracker : quản lý giờ làm", TestDeviceHandler.class);
        registry.addClassHandler(53009, "Hrm TimeTracker : quản lý giờ làm", TimesheetListHandler.class);
        registry.addClassHandler(53020, "Hrm TimeTracker : quản lý giờ làm", TimeTrackerTodayHandler.class);
        registry.addClassHandler(53021, "Hrm TimeTracker : quản lý giờ làm", TimeTrackerStatusHandler.class);
        registry.addClassHandler(53022, "Hrm TimeTracker : quản lý giờ làm", TimeTrackerReportHandler.class);
        // Codes 54000 to 54099 continue the time-tracker group, in blocks for configuration,
        // check-in, checkout, edit, records and queries.
        registry.addClassHandler(54000, "Hrm TimeTracker : quản lý giờ làm", TimeTrackerConfigHandler.class);
        registry.addClassHandler(54020, "Hrm TimeTracker : quản lý giờ làm", TimeTrackerCheckinHandler.class);
        registry.addClassHandler(54021, "Hrm TimeTracker : quản lý giờ làm", TimeTrackerCheckoutHandler.class);
        registry.addClassHandler(54022, "Hrm TimeTracker : quản lý giờ làm", TimeTrackerEditHandler.class);
        registry.addClassHandler(54030, "Hrm TimeTracker : quản lý giờ làm", TimeTrackerRecordHandler.class);
        registry.addClassHandler(54031, "Hrm TimeTracker : quản lý giờ làm", TimeTrackerRecordListHandler.class);
        registry.addClassHandler(54032, "Hrm TimeTracker : quản lý giờ làm", TimeTrackerUpdateHandler.class);
        registry.addClassHandlerWithDescription(54080, "Hrm TimeTracker : quản lý giờ làm", "employeeID chỉ dùng để test", TimeTrackerTestHandler.class);
        registry.addClassHandler(54081, "Hrm TimeTracker : quản lý giờ làm", TimeTrackerQueryHandler.class);
        registry.addClassHandler(54082, "Hrm TimeTracker : quản lý giờ làm", TimeTrackerQueryAllHandler.class);
        registry.addClassHandler(54098, "Hrm TimeTracker : quản lý giờ làm", TodayTimesheetHandler.class);
        registry.addClassHandler(54099, "Hrm TimeTracker : quản lý giờ làm", TimesheetQueryHandler.class);
    }
}
