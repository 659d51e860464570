package unnamed;

/** Makes the handler of a registered path. */
public abstract class HandlerFactory {
    /** Seconds a request of this path may run. */
    public int timeout;

    public abstract Handler create();
}
