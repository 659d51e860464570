package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** The request counts of one HTTP server, shown by the server status. */
public final class ServerStats {
    public final AtomicLong connectionCount = new AtomicLong();
    public final AtomicLong exceptionCount = new AtomicLong();
    public final AtomicLong httpGetCount = new AtomicLong();
    public final AtomicLong httpPostCount = new AtomicLong();
    /** The live connections that SessionServer gave a session slot. */
    public final AtomicLong websocketCount = new AtomicLong();
}
