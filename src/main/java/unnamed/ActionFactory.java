package unnamed;

final class ActionFactory extends HandlerFactory {


    /**
     * Returns a new ActionHandler on every call.
     */
    @Override
    public final Handler create() {

        return new ActionHandler();
    }
}
