package unnamed;

final class ResponseFactory extends HandlerFactory {

    @Override
    public final Handler create() {

        return new ReceivableListQuery();
    }
}
