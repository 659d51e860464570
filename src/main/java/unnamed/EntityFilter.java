package unnamed;

/**
 * Predicate for selecting entities. */
public interface EntityFilter {

    /**
     * Evaluate whether this entity matches the predicate.
     * @param entity The entity to test.
     * @return true if it passes the filter. */
    boolean matches(Entity entity);
}
