/*
 * Factory that returns a new GetCompensationFile handler on each create call.
 */
package unnamed;

final class GetCompensationFileFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new GetCompensationFile();
    }
}
