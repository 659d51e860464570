/*
 * Queries one equipment item's history from begin to end and responds with the count, as a string,
 * and the list of entries.
 */
package unnamed;

public class EquipmentHistoryQuery extends ObjectHandlerBase {
	public int equipmentID;
	public int begin;
	public int end;	
	@Override
	public final Object execute(Session session, Request request) {
		var result = historyStore.queryHistory(equipmentID, begin, end);
		return new ApiResponse(1, result.countHistory + "", result.listHistory);		
	}
	@Override
	public final void initDefaults(Request request) {
		equipmentID = 1;
		begin = -1;
		end = -1;
	}
}
