package unnamed;

/**
 * Task used by the {@link SessionManager} to kick a {@link ClientSession} whose expiry time has passed.
 * <p>
 * Sends a kick packet, then delegates to the {@link ClientSession#close()} and {@link ClientSession#disconnect()}.
 */
final class SessionKicker implements Runnable {
    /**
     * The session which will be closed. */
    private ClientSession session;
    /**
     * Initializes the kick with the specified session.
     * @param session The current session used by a client. */
    SessionKicker(ClientSession session) { this.session = session; }
    /**
     * Sends the kick packet, closes the session and disconnects its I/O resources. */
    @Override
    public final void run() {
        // The kick packet is sent before close, which then adds its own closing packet; a session
        // already closed still receives this kick packet.
        session.enqueue(new ByteWriter(Short.MIN_VALUE, (byte) 127));
        session.close();
        session.disconnect();
    }
}
