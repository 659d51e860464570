package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Base class for a socket-based session. */
public abstract class SocketSession implements Runnable {

    /**
     * The socket of this session (a TCP stream). */
    public Socket socket;
    /**
     * The input stream for this session. */
    public InputStream input;
    /**
     * The output stream for the session (server to client). */
    public OutputStream output;
    /**
     * The time in milliseconds after which the session manager closes this session; reset to 0 on disconnect. */
    public long connectTime;

    /**
     * Flushes the output stream, closes the socket and resets the connect time. */
    public final void disconnect() {
        // The field is read once into a local, so the null check and the flush use the same
        // stream.
        OutputStream os;
        if((os = output) != null) {
            try { os.flush(); } catch(IOException ex) { ex.printStackTrace(); }
        }
        Socket s;
        // Close errors are ignored; disconnect can run several times for one session.
        if((s = socket) != null) { try { s.close(); } catch(java.io.IOException e) {} }
        // With 0 here, SessionManager's close-time check treats the session as past due on its
        // next pass.
        connectTime = 0;
    }
}
