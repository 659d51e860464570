package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/** The first sync: the info of every employee and the version to sync from next. */
public class FirstSyncEmployeeInfo extends AcceptanceRequestBase {
    @Override
    public final Object execute(Session session, Request request) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("version", employeeDb.versionStore.count);
        ArrayList<EmployeeRecord> list = new ArrayList<>();
        for (int id = 1; id < employeeDb.countEmployees(); id++) {
            list.add(employeeDb.readEmployee(id));
        }
        data.put("data", list);
        return new ApiResponse(1, null, data);
    }
}
