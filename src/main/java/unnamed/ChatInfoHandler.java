/*
 * Builds the chat settings for a signed-in employee: the public and private domains, when set,
 * plus the employee's chat version taken from employeeDb.getSequence.
 */
package unnamed;

import java.util.HashMap;

public class ChatInfoHandler extends EmployeeTokenHandler {

    @Override
    public final Object execute(Session session, Request request) {
        if (session == null) {
            return new ApiResponse(-1, "Only Employee");
        } else {
            HashMap data = new HashMap();

            // A null domain is left out entirely, so clients must treat a missing key as unset.
            if (systemConfig.publicDomain != null) {
                data.put("publicDomain", systemConfig.publicDomain);
            }

            if (systemConfig.privateDomain != null) {
                data.put("privateDomain", systemConfig.privateDomain);
            }

            data.put("versionChat", employeeDb.getSequence(session.employeeID));
            // A fresh response is built here because the shared successResult must not carry
            // per-employee data.
            ApiResponse response = new ApiResponse(1);
            response.data = data;
            return response;
        }
    }

    public ChatInfoHandler() {
    }
}
