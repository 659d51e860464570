package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Reads the employee records whose IDs are listed in the request and returns them in the data
 * field of an ApiResponse. When no list is supplied, initDefaults fills in IDs 1, 2 and 3.
 */
public class ListEmployeeTask extends LeaveBaseCommand {
   public int[] listEmployeeID;

   @Override
   public final Object execute(Session session, Request request) {
      if (listEmployeeID == null) return invalidResult;

      int size = (int) employeeDb.countPages();

      ApiResponse response = new ApiResponse(1);
      // Duplicates are dropped, keeping first-seen order, and IDs outside 1..size-1 are skipped.
      // For example, [3, 0, 3, 7] with 5 pages reads only employee 3.
      response.data = Arrays.stream(listEmployeeID)
          .distinct()
          .mapToObj(id -> (id <= 0 || size <= id) ? null : employeeDb.readEmployee(id))
          .filter(Objects::nonNull).toArray();
      return response;
   }

   @Override
   public final void initDefaults(Request request) {
      listEmployeeID = new int[]{1, 2, 3};

   }
}
