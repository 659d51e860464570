package unnamed;

/** What a ProductFactory makes. */
public interface Product {
}
