/*
 * Factory that returns a new SaveMonthlyFile handler on each create call.
 */
package unnamed;

final class SaveMonthlyFileFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SaveMonthlyFile();
    }
}
