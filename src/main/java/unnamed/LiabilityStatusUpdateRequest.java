/*
 * Sets a liability's status byte and records who changed it and when, as an employee ID and a
 * millisecond time at offset 60 of its 208-byte slot.
 */
package unnamed;

public class LiabilityStatusUpdateRequest extends WriteRequestHandler {

    public int liabilityID;
    public byte status;
    @Override
    public final Object execute(Session session, Request request){
        if(this.liabilityID <= 0|| this.liabilityStore.countPages() <= this.liabilityID)
            return outOfSizeResult;
        // With no session the updater is recorded as Integer.MAX_VALUE.
        int uid = session == null? Integer.MAX_VALUE:session.employeeID;
        // record who updated the liability and when
        ByteWriter writer = new ByteWriter(0);
        writer.writeInt(uid);
        writer.writeLong(System.currentTimeMillis());
        // Writes 12 bytes: the updater ID at 60 to 63 and the time at 64 to 71. The status itself
        // is then written by setStatus.
        this.liabilityStore.writeBytes(this.liabilityID * 208 + 60, writer.bytes);
        this.liabilityStore.setStatus(this.liabilityID, this.status);
        return successResult;
    }
}
