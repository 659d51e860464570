package unnamed;

/**
 * Task used by the {@link SessionManager} to terminate a {@link ClientSession} whose close time has passed.
 * <p>
 * Delegates to the {@link ClientSession#close()} and {@link ClientSession#disconnect()}.
 */
final class SessionCloser implements Runnable {
    /**
     * The session which will be closed. */
    private ClientSession session;
    /**
     * Initializes the close with the specified session.
     * @param session The current session used by a client. */
    SessionCloser(ClientSession session) { this.session = session; }
    /**
     * Closes the session and disconnects its I/O resources. */
    @Override
    public final void run() {
        // close already disconnects, so disconnect runs a second time; repeated disconnects only
        // flush and close again.
        session.close();
        session.disconnect();
    }
}
