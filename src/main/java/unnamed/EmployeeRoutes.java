/*
 * Wires the employee feature into the handler registry: two resource services for avatar and icon
 * data, seven API factories under global/api paths, and six numbered actions with their role
 * strings. Every registration goes to the registry passed in, so the method keeps no state of its
 * own.
 */
package unnamed;

public final class EmployeeRoutes {
    public static void registerRoutes(HandlerRegistry registry) {
        EmployeeAvatarService avatarService = new EmployeeAvatarService();
        // The cache duration is set on each service before it is registered, so the value is
        // already in place once the registry can hand the service out.
        avatarService.cacheDuration = 604800;
        registry.registerResource("global/employee/avatar", avatarService);
        EmployeeIconService iconService = new EmployeeIconService();
        iconService.cacheDuration = 604800;
        registry.registerResource("global/employee/icon", iconService);
        registry.registerApi("global/api/employee/size", new GetEmployeeStoreSizeFactory());
        registry.registerApi("global/api/employee-data", new GetEmployeeDataFactory());
        registry.registerApi("global/api/employee-info", new ApiCreatorEmployeeInfo());
        registry.registerApi("global/api/employee-info/first-sync", new ApiCreatorEmployeeInfoFirstSync());
        registry.registerApi("global/api/employee-info/sync", new EmployeeInfoSyncApi());
        registry.registerApi("global/api/employee-info/sync-employeeInfo", new ListRecentEmployeesFactory());
        registry.registerApi("global/api/employee-info/latest", new EmployeeInfoVersionFactory());
        // Each action takes a numeric id, a group name, a role string and a handler class; five of
        // the six pass "All", while 99003 lists specific roles separated by " - ".
        registry.registerAction(99000, "Common", "All", GetEmployeeStoreSize.class);
        registry.registerAction(99003, "Common", "P0_Hrm_Master - P1_Hrm_ShiftManager - P10_Fa_Master - P12_Fa_PayrollClerk", GetEmployeeData.class);
        registry.registerAction(99004, "Common", "All", GetEmployeeInfo.class);
        registry.registerAction(99005, "Common", "All", FirstSyncEmployeeInfo.class);
        registry.registerAction(99006, "Common", "All", SyncEmployeeInfo.class);
        registry.registerAction(99008, "Common", "All", GetEmployeeInfoVersion.class);
    }
}
