/*
 * Factory that returns a new FundAccountDocumentSave handler on each create call.
 */
package unnamed;

final class FundAccountDocumentSaveFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new FundAccountDocumentSave();
    }
}
