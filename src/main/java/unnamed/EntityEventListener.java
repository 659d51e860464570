package unnamed;

/**
 * Listener for responding to custom event triggers. */
public interface EntityEventListener {

    /**
     * Triggered when a custom event is emitted.
     *
     * @param self The entity that observed the event.
     * @param bind A custom binding or trigger identifier.
     * @param value Associated event value or flag. */
    void onEvent(Entity self, short bind, int value);
}
