/*
 * Binds every leave API path to the object that serves it, under api/hrm/leave. Three paths take
 * ready ApiCreator objects. The rest take a HandlerFactory that HandlerFactory.of builds from a
 * constructor reference. Paths are grouped by stage: create and update requests, set their status,
 * reject, the four numbered replies, approve, queries, attachments and allowances. registerRoutes
 * must run on the registry before these paths can be served.
 */
package unnamed;

/** The leave requests, their reviews and attachments, and the employees' leave allowances. */
public final class LeaveRoutes {
    public static void registerRoutes(HandlerRegistry registry) {
        registry.addHandler("api/hrm/leave/request", new ApiCreatorLeaveRequest());
        registry.addHandler("api/hrm/leave/request-with-file", HandlerFactory.of(LeaveRequestCreateWithUpload::new));
        // LeaveRequestUpdate takes the employee from the session when there is one.
        registry.addHandler("api/hrm/leave/update", HandlerFactory.of(LeaveRequestUpdate::new));
        registry.addHandler("api/hrm/leave/update-employee", HandlerFactory.of(LeaveUpdateTask::new));
        // LeaveStatusSetTask accepts only status -1 or 1 here.
        registry.addHandler("api/hrm/leave/status", HandlerFactory.of(LeaveStatusSetTask::new));
        registry.addHandler("api/hrm/leave/reject", new ApiCreatorLeaveReject());
        registry.addHandler("api/hrm/leave/reply-1", HandlerFactory.of(LeaveReplyFirstTask::new));
        registry.addHandler("api/hrm/leave/reply-2", HandlerFactory.of(LeaveReplySecondTask::new));
        registry.addHandler("api/hrm/leave/reply-3", HandlerFactory.of(LeaveReplyThirdTask::new));
        registry.addHandler("api/hrm/leave/reply-4", HandlerFactory.of(LeaveReplyFourthTask::new));
        registry.addHandler("api/hrm/leave/approve", new ApiCreatorLeaveApprove());
        registry.addHandler("api/hrm/leave/my-year", HandlerFactory.of(LeaveAllowanceQuery::new));
        registry.addHandler("api/hrm/leave/query", HandlerFactory.of(LeaveStatusQuery::new));
        registry.addHandler("api/hrm/leave/list", HandlerFactory.of(LeaveListCommand::new));
        registry.addHandler("api/hrm/leave/attachment/set", HandlerFactory.of(LeaveAttachmentSave::new));
        registry.addHandler("api/hrm/leave/attachment/get", HandlerFactory.of(LeaveAttachmentFile::new));
        // The allowance paths set all allowances, add to all, or set one, by the task names.
        registry.addHandler("api/hrm/leave/allowance/set-all", HandlerFactory.of(AllowanceStoreTask::new));
        registry.addHandler("api/hrm/leave/allowance/add-all", HandlerFactory.of(AllowanceUpdateTask::new));
        registry.addHandler("api/hrm/leave/allowance/set", HandlerFactory.of(WriteAllowanceTask::new));
    }
}
