/*
 * Hands out a new TransactionFileUpload handler on each create call.
 */
package unnamed;

final class TransactionFileUploadFactory extends HandlerFactory {

    @Override
    public final Handler create() {

        return new TransactionFileUpload();
    }
}
