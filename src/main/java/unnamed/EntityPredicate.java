/*
 * Tests a bound entity; broadcastIf enqueues the message only where matches returns true.
 */
package unnamed;

public interface EntityPredicate { boolean matches(Entity e); }
