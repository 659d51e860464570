package unnamed;

/** The session manager of this server, once made. */
public final class ServerContext {
    public static SessionManager context;
}
