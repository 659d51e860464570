/*
 * Makes a new LiabilityFileWriter instance whenever create is called here.
 */
package unnamed;

final class PayableContractSetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LiabilityFileWriter();
    }
}
