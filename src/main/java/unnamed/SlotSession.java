package unnamed;

/** A client session that holds a slot of the SessionManager. */
public abstract class SlotSession extends ClientSession {

    public final void assignId(int slot) {
        id = (short) slot;
        outbox = manager.outboxes[slot];
    }
}
