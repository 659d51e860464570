/*
 * Binds 28 employee endpoint paths under api/hrm/employee/ to handler factories in the given
 * registry. Most paths go through HandlerFactory.of with a constructor reference. The session
 * route and the four compensation routes pass ready-made factory instances instead. File routes
 * come in set/get pairs, and the -employee paths name the handler that works on a given
 * employeeID.
 */
package unnamed;

/** The employee's login, profile self-service and files, and the employee files that the HRM staff set. */
public final class EmployeeApiRoutes {
    public static void registerRoutes(HandlerRegistry registry) {
        registry.addHandler("api/hrm/employee/login", HandlerFactory.of(LoginHandler::new));
        registry.addHandler("api/hrm/employee/login-identifier", HandlerFactory.of(LoginIdentifierQuery::new));
        registry.addHandler("api/hrm/employee/session", new SessionFactory());
        registry.addHandler("api/hrm/employee/demo-login", HandlerFactory.of(DemoAccountLogin::new));
        registry.addHandler("api/hrm/employee/login-devices", HandlerFactory.of(EmployeeRegisterQuery::new));
        registry.addHandler("api/hrm/employee/list", HandlerFactory.of(ListEmployeeTask::new));
        registry.addHandler("api/hrm/employee/profile/status", HandlerFactory.of(CheckEmployeeStatusHandler::new));
        registry.addHandler("api/hrm/employee/profile/update", HandlerFactory.of(UpdateProfileHandler::new));
        registry.addHandler("api/hrm/employee/payout/set", HandlerFactory.of(PayoutMethodHandler::new));
        registry.addHandler("api/hrm/employee/payout/get", HandlerFactory.of(PayoutMethodFileHandler::new));
        registry.addHandler("api/hrm/employee/avatar/set", HandlerFactory.of(UploadAvatarHandler::new));
        registry.addHandler("api/hrm/employee/avatar/set-employee", HandlerFactory.of(ShiftPictureUploader::new));
        registry.addHandler("api/hrm/employee/icon/set", HandlerFactory.of(UploadDocumentHandler::new));
        registry.addHandler("api/hrm/employee/profile-file/set", HandlerFactory.of(UploadContractHandler::new));
        registry.addHandler("api/hrm/employee/profile-file/get", HandlerFactory.of(ContractFileHandler::new));
        // EmployeeProfileFileSaver writes the request data to the employee's profile path, or
        // deletes that file when the data is null or empty, and sets the profile-description flag
        // to match.
        registry.addHandler("api/hrm/employee/profile-file/set-employee", HandlerFactory.of(EmployeeProfileFileSaver::new));
        registry.addHandler("api/hrm/employee/profile-file/get-employee", HandlerFactory.of(EmployeeFileRequest::new));
        registry.addHandler("api/hrm/employee/attachment/set", HandlerFactory.of(UploadPayslipHandler::new));
        registry.addHandler("api/hrm/employee/attachment/get", HandlerFactory.of(AttachmentFileHandler::new));
        // EmployeeAttachmentFileSaver accepts only employeeID from 1 to countEmployees() minus
        // one; for example, with 10 employees, IDs 1 to 9 pass and 0 or 10 get the out-of-size
        // result.
        registry.addHandler("api/hrm/employee/attachment/set-employee", HandlerFactory.of(EmployeeAttachmentFileSaver::new));
        // The getter returns a File for the attachment path even if nothing was ever written
        // there, so an absent file is not reported by this handler.
        registry.addHandler("api/hrm/employee/attachment/get-employee", HandlerFactory.of(EmployeeAttachmentFileGetter::new));
        registry.addHandler("api/hrm/employee/profile-root/set", HandlerFactory.of(ShiftFileSaver::new));
        registry.addHandler("api/hrm/employee/profile-root/get", HandlerFactory.of(ShiftFileGetter::new));
        registry.addHandler("api/hrm/employee/payslip/get", HandlerFactory.of(MonthlyPayslipFileHandler::new));
        registry.addHandler("api/hrm/employee/compensation/save", new SaveCompensationHistoryFactory());
        registry.addHandler("api/hrm/employee/compensation/load", new LoadCompensationHistoryFactory());
        registry.addHandler("api/hrm/employee/compensation/list", new ListCompensationHistoriesFactory());
        registry.addHandler("api/hrm/employee/compensation/file", new GetCompensationFileFactory());
    }
}
