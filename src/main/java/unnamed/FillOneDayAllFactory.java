package unnamed;

/**
 * Handler factory that returns a new ShiftCheckInRequest on each create call.
 */
final class FillOneDayAllFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ShiftCheckInRequest();
    }
}
