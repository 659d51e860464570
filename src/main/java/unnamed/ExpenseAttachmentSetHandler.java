/*
 * Handler factory that returns a new ExpenseFileUploader on each create call.
 */
package unnamed;

final class ExpenseAttachmentSetHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseFileUploader();
    }
}
