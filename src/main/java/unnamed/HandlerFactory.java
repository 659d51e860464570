package unnamed;

import java.util.function.Supplier;

/** Makes the handler of a registered path. */
public abstract class HandlerFactory {
    /** Seconds a request of this path may run. */
    public int timeout;
    /** Seconds a client may cache the answer; 0 sends no cache header. */
    public int cacheDuration;

    /** A factory for a handler that has no factory class of its own. */
    public static HandlerFactory of(Supplier<Handler> maker) {
        return new HandlerFactory() {
            @Override
            public Handler create() {
                return maker.get();
            }
        };
    }

    public abstract Handler create();
}
