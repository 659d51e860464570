package unnamed;

/**
 * Returns the store's own schedules array as response data with code 1, not a copy.
 */
public class ShiftListAllHandler extends ShiftBaseService {
    @Override
    public final Object execute(final Session session, final Request request) {
        final ApiResponse response = new ApiResponse(1);
        response.data = ShiftListAllHandler.shiftStore.schedules;
        return response;
    }
}
