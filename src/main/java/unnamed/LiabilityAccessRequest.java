/*
 * Sets a liability's access level and password in its 208-byte slot, and first adds the ID to the
 * store's version list.
 */
package unnamed;

public class LiabilityAccessRequest extends WriteRequestHandler {

    public int liabilityID;
    public byte accessLevel;
    public String accessPassword;

    @Override
    public final Object execute(Session session, Request request){
        // IDs from 1 up to the page count minus one are accepted; with 5 pages that is 1 to 4.
        if(this.liabilityID <= 0|| this.liabilityStore.countPages() <= this.liabilityID)
            return outOfSizeResult;

        ByteWriter writer = new ByteWriter(0);
        writer.writeByte(this.accessLevel);
        writer.writeLong(LiabilityStore.codec.encode(this.accessPassword));
        this.liabilityStore.version.append(this.liabilityID);
        // The level byte lands at offset 15 and the 8-byte password code at 16 to 23.
        this.liabilityStore.writeBytes(this.liabilityID * 208 + 15, writer.bytes);
        return successResult;
    }
}
