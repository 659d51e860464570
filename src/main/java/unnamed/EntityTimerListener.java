package unnamed;

/**
 * Listener for timer callbacks on an entity. */
public interface EntityTimerListener {

    /**
     * Called when a subscribed timer fires.
     *
     * @param self The entity the timer is monitoring.
     * @param bind The timer identifier.
     * @param value The timer associated value, if any. */
    void onTimer(Entity self, short bind, int value);
}
