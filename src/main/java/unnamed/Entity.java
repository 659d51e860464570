package unnamed;

import java.util.HashMap;

/**
 * The base class for all game entities.
 * <p>
 * An entity is bound to a {@link ClientSession}, handles the packets read from its client and
 * can send packets to its own session, to another session or to many sessions at once.
 * <p>
 * Subclasses must implement:<dl>
 * <dt>+</dt><dd>{@link #start()} called after the entity has been bound to a session.</dd>
 * <dt>+</dt><dd>{@link #handlePacket(ByteReader)} to interpret incoming client packets.</dd>
 * <dt>+</dt><dd>{@link #register()} called when the session closes or another entity is bound in this one's place.</dd></dl> */
public abstract class Entity {

    /**
     * The session manager used to track all sessions. */
    public static SessionManager manager;
    /**
     * The name of this entity, if assigned. */
    public String name;
    /**
     * The bound session id for this entity. */
    public short sessionId;
    /**
     * Gets the user session for this player.
     * <p>
     * This must be set through binding and registration. */
    public ClientSession session;
    /**
     * The attributes of this entity. */
    public HashMap attributes;
    /**
     * The attachment to this entity for a plugin or reference. */
    public Object attachment;
    /**
     * Called when the session closes or another entity is bound to the session in this one's place. */
    public abstract void register();
    /**
     * Handles a packet received from the client and as provided through the {@code reader} parameter.
     *
     * @param reader The {@link ByteReader} positioned at the packet to read.
     * @return The result of handling the packet.
     */
    public abstract boolean handlePacket(ByteReader reader);
    /**
     * Called after this entity has been bound to its session. */
    public abstract void start();
    /**
     * Write a message to the client attached to this session. */
    public final void sendPacket(ByteWriter message) { session.enqueue(message); }
    /**
     * Returns an Entity for the given session ID within this server.
     *
     * @param sessionId The session id.
     * @return An entity suitable for interaction with, or, null. */
    public static Entity getEntity(short sessionId) {
        ClientSession cs;
        // The id is used directly as an index. A negative id, or one at or beyond capacity,
        // throws; an empty slot gives null.
        if((cs = manager.sessions[sessionId]) == null) { return null; }
        return cs.entity;
    }
    /**
     * Sends a packet to a specific session.
     *
     * @param sessionId The session to receive the packet.
     * @param message The packet to send. */
    public static void sendTo(short sessionId, ByteWriter message) {
        ClientSession cs;
        // A packet for an empty slot is dropped silently.
        if((cs = manager.sessions[sessionId]) != null) { cs.enqueue(message); }
    }
    /**
     * Utility for broadcasting a packet to all sessions except the one given.
     *
     * @param sessionId The session that does not receive the message.
     * @param message The message to broadcast. */
    public static void broadcastExcept(short sessionId, ByteWriter message) {
        ClientSession cs;
        for(int i = 0; i < manager.capacity; i++) {
            // The same ByteWriter instance is placed in every outbox. A negative sessionId
            // excludes no session.
            if(i != sessionId && (cs = manager.sessions[i]) != null) { cs.enqueue(message); }
        }
    }
    /**
     * Utility for broadcasting to 1..N session that factor in a predicate.
     *
     * @param message The message to send.
     * @param predicate The test under which the message is sent.
     */
    public static void broadcast(ByteWriter message, EntityPredicate predicate) {
        manager.broadcastIf(message, predicate);
    }
    /**
     * Binds the given entity to this entity's session, passing on attributes, attachment and name where missing,
     * then notifies this entity and starts the new one. */
    public final void bind(Actor entity) {
        // The map reference is shared, not copied, so both entities see the same attributes.
        if(entity.attributes == null) { entity.attributes = this.attributes; }
        if(entity.attachment == null) { entity.attachment = this.attachment; }
        entity.session = this.session;
        // This requires this entity to be bound already, since session must not be null.
        entity.sessionId = session.id;
        if(entity.name == null) {
            if(entity.getClass() == null) {
            } else {
                entity.name = entity.getClass().getSimpleName();
            }
        }
        // The session points at the new entity before the old one's register runs. An exception
        // from register is printed, and the new entity is still started.
        session.entity = entity;
        try { this.register(); } catch(Exception e) { e.printStackTrace(); }
        entity.start();
    }
}
