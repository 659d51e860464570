/*
 * Supplies a new PayLiability handler each time create is called.
 */
package unnamed;

final class PayablePayPlanRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new PayLiability();
    }
}
