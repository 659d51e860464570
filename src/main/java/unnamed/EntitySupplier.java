/*
 * Single-method source of entities: each call to get returns an Entity.
 */
package unnamed;

public interface EntitySupplier { Entity get(); }
