/*
 * Looks up the leave requests of one year by their IDs and responds with the count, as a string,
 * and the items.
 */
package unnamed;

import java.util.Arrays;

public class LeaveStatusQuery extends LeaveStoreHolderCommand{	
	public long timeOfYear;
	public int[] listLeaveID;

	@Override
	public final Object execute(Session session, Request request) {
		if (timeOfYear != 0 && TimeUtils.startOfYearInTwoYears(System.currentTimeMillis()) > timeOfYear) {
			// Duplicate IDs are removed and first-seen order is kept: {3, 1, 3} becomes {3, 1}.
			if (listLeaveID != null)
				listLeaveID = Arrays.stream(listLeaveID).distinct().toArray();
			var result = leaveStore.queryByIds(listLeaveID, timeOfYear);
			return new ApiResponse(1, result.count + "", result.items);
		}
		return invalidResult;			
	}

	@Override
	public final void initDefaults(Request request) {		
		timeOfYear = System.currentTimeMillis();
		listLeaveID = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9};
	}
}
