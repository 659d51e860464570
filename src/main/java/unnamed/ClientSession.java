package unnamed;

import java.io.IOException;

/**
 * Manages an active client socket session.
 * <p>
 * Each instance of {@code ClientSession} handles a single client connection and keeps its outbound packets in a
 * 256-slot outbox ring.
 * <p>
 * Subclasses decide how packets are sent and when the session is ready. */
public abstract class ClientSession extends SocketSession {

    /**
     * The session manager for the server. */
    public static SessionManager manager;
    /**
     * The 16-bit id assigned, if active. */
    public short id;
    /**
     * Read/write buffer. */
    public byte[] buffer;
    /**
     * Payload buffer. */
    public byte[] payload;
    /**
     * The outbox for packets to be sent.
     * <p>
     * May only contain up to 256 items (8 bits). */
    public ByteWriter[] outbox;
    /**
     * The outbox head index (8 bits). */
    private int outboxHead;
    /**
     * The time in milliseconds since unix epoch after which the session manager kicks this session. */
    public long expiresAt;
    /**
     * A flag indicating that the flushing of any outbox is pending by session manager. */
    public boolean flushPending;
    /**
     * The entity associated (if bound). */
    public Entity entity;
    /**
     * The last activity for this session. */
    public long lastActivity;
    /**
     * Flag to indicate that a client can no longer receive further communication from the server. */
    public boolean closed;
    /**
     * Tracks the current offset when write-able data is being sent. */
    private int writeOffset;
    /**
     * Optional session listener. */
    private SessionListener listener;

    /**
     * Sends a packet's id, payload and payload length to the client. */
    protected abstract void sendRaw(short m, byte[] p, int l);
    /**
     * Enqueues a packet to the client.
     * <p>
     * The packet is stored in the outbox ring and then sent. */
    public final void enqueue(ByteWriter packet) {
        short m = packet.id;
        byte[] p = packet.data;
        int l = packet.length;
        // "& 0xFF" keeps the index in 0 to 255 even after outboxHead overflows. The outbox must
        // have at least 256 slots, and the 257th packet overwrites the first.
        outbox[outboxHead++ & 0xFF] = packet;
        // The packet is sent right away, whatever isReady reports.
        sendRaw(m, p, l);
    }
    /**
     * Is this session ready for its pending output to be dispatched.
     *
     * @return The readiness status of this session, as per its rules. */
    public abstract boolean isReady();
    /**
     * Finalizes the session and releases all resources.
     * <p>
     * Includes:<dl>
     * <dt>+</dt><dd>Notifying the entity</dd>
     * <dt>+</dt><dd>Sending a closing packet</dd>
     * <dt>+</dt><dd>Freeing the session slot</dd>
     * <dt>+</dt><dd>Disconnecting the socket</dd></dl> */
    public final synchronized void close() {
        // Setting closed first, inside the synchronized method, makes any later close, including
        // one from a closer or kicker task, return at once.
        if(closed) { return; }
        closed = true;
        try {
            // Both steps share one try, so if register throws, the closing packet is not sent. The
            // slot is still freed and the socket is still disconnected.
            if(entity != null) { entity.register(); }
            enqueue(new ByteWriter(Short.MIN_VALUE, (byte) 128));
        } catch(Exception e) { e.printStackTrace(); }
        // A negative id has no slot to free.
        if(id >= 0) {
            if(id < manager.capacity) { manager.sessions[id] = null; }
        }
        disconnect();
        if(listener != null) { SessionListener l = listener; Entity e = entity; }
    }
    /**
     * Writes the bytes in chunks of 8192, flushing after each chunk.
     */
    protected final void writeChunked(byte[] bytes, int length) throws IOException {
        writeOffset = 0;
        // The strict "<" means the last chunk may be a full 8192 bytes. For example, 20000 bytes
        // are written as 8192, 8192 and 3616. A length of 0 gives a single empty write and a
        // flush.
        while (writeOffset + 8192 < length) {
            output.write(bytes, writeOffset, 8192);
            output.flush();
            writeOffset += 8192;
        }
        output.write(bytes, writeOffset, length - writeOffset);
        output.flush();
    }
    /**
     * Assigns an optional session listener. */
    protected final void setListener(SessionListener l) { listener = l; }
    /**
     * A negative id gives a negative remainder, which falls through to the default case.
     */
    public final String label() { switch(id % 11) {
        case 0: return "🛄(" + id + ")";
        case 1: return "🏀(" + id + ")";
        case 2: return "💹(" + id + ")";
        case 3: return "🏩(" + id + ")";
        case 4: return "📺(" + id + ")";
        case 5: return "📳(" + id + ")";
        case 6: return "🌍(" + id + ")";
        case 7: return "🦋(" + id + ")";
        case 8: return "🎁(" + id + ")";
        case 9: return "🐳(" + id + ")";
        case 10: return "🚵(" + id + ")";
        default: return "🚕(" + id + ")"; } }
}
