/*
 * Handler factory that returns a new ExpenseAttachmentFile on each create call.
 */
package unnamed;

final class ExpenseAttachmentGetHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseAttachmentFile();
    }
}
