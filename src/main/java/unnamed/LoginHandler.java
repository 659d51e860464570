/*
 * Signs in an employee with a username and password, then matches the device identifier. On
 * success it returns the session, a 12-hour employee token when the session status is positive,
 * the employee's reference, system locale, time and limit settings, and the modals, announcements
 * and documents from appConfig. The two failure cases use distinct codes: -1 for bad credentials
 * and -2 for an unknown device identifier.
 */
package unnamed;

import java.util.HashMap;

public class LoginHandler extends BaseService {
    public String username;
    public String password;
    public long loginIdentifier;

    @Override
    public final Object execute(Request request) {
        int employeeId;
        // Any result of zero or below counts as failed credentials, so the device lookup is
        // skipped.
        if ((employeeId = accountIndex.findEmployeeId(username, password)) <= 0) {
            return new ApiResponse(-1, "Username or password invalid");
        } else {
            Session session;
            // A known employee with an unmatched loginIdentifier still fails, with -2, which lets
            // clients tell device problems apart from credential errors.
            if ((session = employeeDb.findEmployeeByDevice(employeeId, loginIdentifier)) == null) {
                return new ApiResponse(-2, "identifier invalid!");
            }
            HashMap data = new HashMap();

            // Sessions with a status of zero or below get no token but still receive their data.
            // The lifetime is 1000 × 3600 × 12 = 43,200,000 ms; the 12L operand makes the final
            // multiplication a long.
            if (session.status > 0) {
                // token valid for 12 hours
                data.put("token-employee", EmployeeTokenHandler.tokenCodec.encode(session, (1000 * 3600) * 12L));
            }

            data.put("data", session);
            data.put("referenceEmployeeID", employeeRefs.getReference(session.employeeID));

            data.put("public-domain", systemConfig.publicDomain);
            data.put("private-domain", systemConfig.privateDomain);
            data.put("country-code", systemConfig.countryCode);
            data.put("currency-code", systemConfig.currencyCode);
            data.put("language-default", systemConfig.languageDefault);
            data.put("time-format", systemConfig.timeFormat);
            data.put("time-zone", TimeUtil.getTimeZone());
            data.put("accountingPeriodClosingTime", systemConfig.accountingPeriodClosingTime);

            data.put("alert", TimeUtil.getAlert());

            data.put("viewChat", systemConfig.viewChat);
            data.put("MaxHttpBody", systemConfig.privateMaxHttpBody);

            // appConfig is static and assigned elsewhere, so it must be set before any login runs.
            data.put("modals", appConfig.modals);
            data.put("announcements", appConfig.announcements);
            data.put("documents", appConfig.documents);

            ApiResponse response = new ApiResponse(1);
            response.data = data;

            return response;
        }
    }

    public LoginHandler() {
    }

    @Override
    public final void initDefaults(Request request) {
        username = "demouser";
        password = "123";
    }

    public static AppResources appConfig;
}
