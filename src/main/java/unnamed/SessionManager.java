package unnamed;

/**
 * Coordinates the lifecycle and maintenance of all active client sessions using a single-threaded loop.
 * <p>
 * SessionManager maintains a fixed-capacity array of {@link ClientSession} objects, per-session header buffers,
 * read and write buffers and outboxes.
 * <p>
 * SessionManager performs:<dl>
 * <dt>+</dt><dd>session slot assignment</dd>
 * <dt>+</dt><dd>closing and kicking of sessions whose time has passed</dd>
 * <dt>+</dt><dd>handing sessions with pending output to the Dispatcher</dd></dl>
 */
public final class SessionManager extends Thread {

    /**
     * The maximum number of sessions allowed in memory. */
    public int capacity;
    /**
     * Active session storage (index = session ID). */
    public ClientSession[] sessions;
    /**
     * Per-session header buffers for inbound packet headers (7 bytes per session). */
    public byte[][] readHeaders;
    /**
     * Per-session packet readBuffers (8 KB each). */
    public byte[][] readBuffers;
    /**
     * Per-session write buffers for building outbound packets (8 KB each). */
    public byte[][] writeBuffers;
    /**
     * Per-session outboxes of 256 packets each. */
    public ByteWriter[][] outboxes;
    /**
     * The index of the slot assigned last. */
    private int lastSlot;
    /**
     * The lock to maintain sequential and thread safe access to available slots. */
    private Object slotLock = new Object();
    /**
     * A flag to indicate that the loop is running. */
    public boolean running;
    /**
     * The singleton instance. */
    private static SessionManager instance = null;
    /**
     * Constructs a new SessionManager with preallocated arrays for up to
     * {@code capacity} active entity sessions.
     *
     * @param capacity The maximum number of entity sessions to support, read as unsigned.
     */
    private SessionManager(short capacity) {
        // The short is read as unsigned: (short) 32768 is -32768 and becomes 32768.
        this.capacity = capacity & 0xFFFF;
        this.sessions = new ClientSession[this.capacity];
        this.lastSlot = 0;
        // Assigns the buffer arrays within the array.
        this.readHeaders = new byte[this.capacity][];
        this.readBuffers = new byte[this.capacity][];
        this.writeBuffers = new byte[this.capacity][];
        this.outboxes = new ByteWriter[this.capacity][];
        // Creates the buffers and a 256-slot outbox for each session.
        for(int i = 0; i < this.capacity; i++) {
            // Every slot's buffers are allocated up front, about 16 KiB each. For example, 32768
            // slots hold 512 MiB in read and write buffers alone.
            this.readHeaders[i] = new byte[7];
            this.readBuffers[i] = new byte[8192];
            this.writeBuffers[i] = new byte[8192];
            this.outboxes[i]  = new ByteWriter[256];
        }
    }
    /**
     * Returns the maximum number of sessions supported. */
    public final int getCapacity() { return this.capacity; }
    /**
     * Allocates a new ID for the given session, and, assigns it in storage.
     *
     * @return true on success, or, false if no slot is free. */
    public final boolean addSession(SlotSession es) {
        // slotLock orders only addSession calls; the run loop and close clear slots without it.
        synchronized(this.slotLock) {
            // ⬇ Scans everything after the last slot assigned.
            for(int index = this.lastSlot + 1; index < this.capacity; index++) {
                if(this.sessions[index] == null) {
                    // The id is assigned before the session is published in the array.
                    es.assignId(index);
                    this.sessions[index] = es;
                    this.lastSlot = index;
                    return true;
                }
            }
            // ⬇ Starts again from the beginning up to and including the last slot assigned.
            for(int index = 0; index <= this.lastSlot; index++) {
                if(this.sessions[index] == null) {
                    es.assignId(index);
                    this.sessions[index] = es;
                    this.lastSlot = index;
                    return true;
                }
            }
            // ⬇ No room anywhere.
            return false;
        }
    }
    /**
     * Runs the maintenance loop.
     * <p>
     * The loop never ends once started. */
    @Override
    public final void run() {
        // If already running, then don't attempt to start again...
        if(this.running) {
            // running is never cleared, so any later call to run returns at once.
            return;
        } else {
            // ✔ First, we set the flag to indicate we are running.
            this.running = true;
        }
        Dispatcher scheduler = Dispatcher.getInstance();
        // 1 while nothing was dispatched in a pass, 0 otherwise.
        long idleTime;
        // There is no exit; the loop runs until the JVM stops.
        for(;;) {
            // Each pass starts as idle, and only a dispatched flush marks it busy.
            idleTime = 1L;
            for(int index = 0; index < this.capacity; index++) {
                // Tries to obtain a candidate session from storage.
                ClientSession cs = this.sessions[index];
                // ⚠ If no session is found to check...
                if(cs == null) { continue; }
                // ⚠ Past its close time: close it and free the slot.
                else if(System.currentTimeMillis() > cs.connectTime) {
                    // The close time is checked before the expiry time. Because disconnect sets
                    // connectTime to 0, a disconnected session is closed on the next pass. The
                    // slot is freed here, before the task runs.
                    scheduler.dispatch(new SessionCloser(cs));
                    this.sessions[index] = null;
                    continue;
                // ⚠ Past its expiry time: kick it and free the slot.
                } else if(System.currentTimeMillis() > cs.expiresAt) {
                    scheduler.dispatch(new SessionKicker(cs));
                    this.sessions[index] = null;
                    continue;
                }
                // A session that is not ready keeps flushPending set and is tried again on the
                // next pass.
                if(cs.isReady()) {
                    // ⚠ We only have work to do if the flushing of its buffer is pending.
                    if(cs.flushPending) {
                        idleTime = 0L;
                        // ✓ The session is unmarked.
                        cs.flushPending = false;
                        // ✅ Hands the session to the Dispatcher.
                        scheduler.dispatch(cs);
                    }
                }
            }
            // ⚠ If we checked everything and had nothing pending...
            if(idleTime == 1L) {
                // ✓ We sleep for 5 milliseconds to offer up the CPU.
                try {
                    // The loop sleeps only after a pass that dispatched nothing. An interrupt is
                    // printed and the loop carries on.
                    Thread.sleep(5L);
                } catch(InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Broadcasts the given message to all active entities in this pool that match the given predicate. */
    public final void broadcastIf(ByteWriter message, EntityPredicate predicate) {
        // Holds the client session of this slot in the pool...
        ClientSession session;
        // Holds the entity that was found in this slot in the pool...
        Entity entity;
        // For every potential slot
        for(int i = 0; i < this.capacity; i++) {
            // Attempts to obtain the contents of this space for this index.
            session = this.sessions[i];
            // ⚠ It's a real session!
            if(session != null) {
                // ⬇ Let's see if the entity could be there...
                if((entity = session.entity) != null) {
                    // ✓ If the predicate passes that the message goes out...
                    if(predicate.matches(entity)) {
                        // ✉ Enqueue the message
                        session.enqueue(message);
                    }
                }
            }
        }
    }
    /**
     * Broadcasts the given message to all active entities in this pool that, or whose sessions, are instances of the given type. */
    public final void broadcastToType(ByteWriter message, Class type) {
        // Holds the client session of this slot in the pool...
        ClientSession session;
        // Holds the entity that was found in this slot in the pool...
        Entity entity;
        // For every potential slot
        for(int i = 0; i < this.capacity; i++) {
            // Attempts to obtain the contents of this space for this index.
            session = this.sessions[i];
            // ⚠ It's a real session!
            if(session != null) {
                // ⬇ Let's see if the entity could be there...
                if((entity = session.entity) != null) {
                    // ✓ If the entity, or its session, is of the type the message goes out...
                    if(type.isInstance(entity) || type.isInstance(session)) {
                        // ✉ Enqueue the message
                        session.enqueue(message);
                    }
                }
            }
        }
    }
    /**
     * Creates or returns the single static instance.
     * <p>
     * On creation the instance is also handed to {@link ServerContext}, {@link ClientSession} and {@link Entity}.
     *
     * @param capacity The maximum number of entity sessions managed by this server.
     * */
    public static final SessionManager getOrCreate(short capacity) {
        // Only the first call's capacity is used; later arguments are ignored.
        if(SessionManager.instance == null) {
            // Creates the singleton instance if it has not yet been created...
            ServerContext.context = SessionManager.instance = new SessionManager(capacity);
            ClientSession.manager = SessionManager.instance;
            Entity.manager = SessionManager.instance;
        }
        // Returns attached singleton instance...
        return SessionManager.instance;
    }
    /**
     * Returns the instance with a capacity chosen by the maximum heap memory. */
    public static final SessionManager getOrCreateForMemory() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        // The heap limits are 8 GiB, 4 GiB, 1 GiB, 512 MiB and 256 MiB. The (short) 32768 below is
        // negative but is read back as 32768.
        if(maxMemory > 8589934592L) {
            // 8 GB
            return SessionManager.getOrCreate((short) 32768);
        } else if(maxMemory > 4294967296L) {
            // 4 GB
            return SessionManager.getOrCreate((short) 16384);
        }else if(maxMemory > 1073741824L) {
            // 1 GB
            return SessionManager.getOrCreate((short) 8192);
        } else if(maxMemory > 536870912L) {
            // 512 MB
            return SessionManager.getOrCreate((short) 4096);
        } else if(maxMemory > 268435456L) {
            // 256 MB
            return SessionManager.getOrCreate((short) 2048);
        } else {
            // Heaps of 256 MiB or less get 1024 slots, about 16 MiB of session buffers.
            return SessionManager.getOrCreate((short) 1024);
        }
    }
}
