package unnamed;

/** Told of a client session's events; ClientSession keeps an optional one. */
public interface SessionListener {
}
