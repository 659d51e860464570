package unnamed;

final class ActionFactory extends HandlerFactory {


    /**
     * Returns a new CommonAction99003 on every call.
     */
    @Override
    public final Handler create() {

        return new CommonAction99003();
    }
}
