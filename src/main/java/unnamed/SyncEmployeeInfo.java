package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/** The sync: the info of the employees changed since a version, and the version to sync from next. */
public class SyncEmployeeInfo extends AcceptanceRequestBase {
    public int version;

    @Override
    public final Object execute(Session session, Request request) {
        HashMap<String, Object> data = new HashMap<>();
        IntPageResult result = employeeDb.versionStore.readFrom(version);
        if (result.ids != null) {
            ArrayList<EmployeeRecord> list = new ArrayList<>();
            for (int id : result.ids) {
                list.add(employeeDb.readEmployee(id));
            }
            data.put("data", list);
        }
        data.put("version", result.count);
        return new ApiResponse(1, null, data);
    }
}
