/*
 * Returns a new ReceivableListQuery instance whenever create is called here.
 */
package unnamed;

final class ReceivableQueryFactory extends HandlerFactory {

    @Override
    public final Handler create() {

        return new ReceivableListQuery();
    }
}
