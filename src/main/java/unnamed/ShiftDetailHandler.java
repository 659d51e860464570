/*
 * Returns the template at index as the data of a code-1 ApiResponse, or the out-of-size result
 * when index is outside the stored array.
 */
package unnamed;

public class ShiftDetailHandler extends ShiftBaseService {
    public int index;

    @Override
    public final Object execute(final Session session, final Request request) {
        final WorkSchedule[] schedules = ShiftDetailHandler.shiftStore.schedules;
        if (this.index < 0 || this.index >= schedules.length) {
            return ShiftDetailHandler.outOfSizeResult;
        }
        final ApiResponse response = new ApiResponse(1);
        response.data = schedules[this.index];
        return response;
    }
}
