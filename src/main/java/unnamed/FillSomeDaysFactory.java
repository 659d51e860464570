/*
 * Builds a new WorkScheduleDayRequest on each create call, for fill-some-days.
 */
package unnamed;

final class FillSomeDaysFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new WorkScheduleDayRequest();
    }
}
