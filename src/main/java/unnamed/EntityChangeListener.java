package unnamed;

/**
 * Listener for observing entity changes. */
public interface EntityChangeListener {

    /**
     * Callback invoked when a listened-to entity trait changes.
     * @param entity The changing entity.
     * @param bind The changed trait index.
     * @param value The new value applied. */
    void onChange(Entity entity, short bind, int value);
}
