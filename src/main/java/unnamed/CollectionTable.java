/*
 * Stores collections as fixed 89-byte records in one file, with record N starting at byte N*89,
 * and keeps a list of changed IDs in a file of the same name plus ".version". readCollection
 * decodes a whole record. saveCollection rewrites its tail, and the signing setters patch single
 * longs. Every writer appends the ID to versions, and getCollectionMap later uses that list to
 * return the changed records. Each text field takes eight bytes holding the value codec.encode
 * returns. getInstance lazily builds one shared instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

// Fixed-size records of 89 bytes, one per collection ID
public final class CollectionTable
extends ServiceRegistry {
	private CollectionFileStore config;
    public IntFileList versions;
	private static CollectionTable instance;
	
	private CollectionTable(CollectionFileStore config) {
		this.config = config;
		this.open(89, this.config.getCollectionFile());
		this.setCapacity(89);
		this.versions = new IntFileList(this.config.getCollectionFile() + ".version");
	}
	
	/**
	 * Field offsets follow the read order: receivableID 0, createBy 4, createAt 8, signingTimeout
	 * 16, signingTime 24, updateBy 32, updateAt 36, status 44, linkTransactionID 45, name 49,
	 * description 57, targetAmount 65, currencyCode 73 and dueDate 81, ending at 89.
	 */
	public final CollectionRecord readCollection(final int collectionID) {
		final byte[] buffer = new byte[89];
		this.readInto(collectionID * 89, buffer);
		final ByteReader in = new ByteReader(buffer, buffer.length, (byte)0);
		CollectionRecord collection;
		(collection = new CollectionRecord()).receivableID = in.readInt();
		collection.createBy = in.readInt();
		collection.createAt = in.readLong();
		collection.signingTimeout = in.readLong();
		collection.signingTime = in.readLong();
		collection.updateBy = in.readInt();
		collection.updateAt = in.readLong();
		collection.status = in.readByte();
		collection.linkTransactionID = in.readInt();
		// A decode failure only prints the stack trace and leaves that string null; the eight
		// bytes were already consumed, so the fields after it still line up.
		try {
			collection.collectionName = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			collection.collectionDescription = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		collection.targetAmount = in.readDouble();
		try {
			collection.currencyCode = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		collection.dueDate = in.readLong();
		collection.collectionID = collectionID;
		return collection;
	}
	
	// Rewrites everything from updateBy (offset 32) to the end of the record
	public final void saveCollection(final int collectionID, final int updateBy, final byte status, final int linkTransactionID, final String collectionName, final String collectionDescription, final double targetAmount, final String currencyCode, final long dueDate) {
		// updateAt is not a parameter; it is stamped with the current time here. The 57 bytes
		// written (4+8+1+4+8+8+8+8+8) fill offsets 32 to 88, so receivableID, creator and signing
		// fields stay as they were.
		final ByteWriter out;
		(out = new ByteWriter(0)).writeInt(updateBy);
		out.writeLong(System.currentTimeMillis());
		out.writeByte(status);
		out.writeInt(linkTransactionID);
		out.writeLong(codec.encode(collectionName));
		out.writeLong(codec.encode(collectionDescription));
		out.writeDouble(targetAmount);
		out.writeLong(codec.encode(currencyCode));
		out.writeLong(dueDate);
		this.versions.append(collectionID);
		this.writeBytes((long)(collectionID * 89 + 32), out.bytes);
	}
	
	public final long getSigningTimeout(final int collectionID) {
		return this.readLong(collectionID * 89 + 16);
	}
	
	public final void setSigningTimeout(final int collectionID, final long timeout) {
		this.versions.append(collectionID);
		this.writeLong((long)(collectionID * 89 + 16), timeout);
	}
	
	public final void setSigningTime(final int collectionID, final long signingTime) {
		this.versions.append(collectionID);
		this.writeLong((long)(collectionID * 89 + 24), signingTime);
	}
	
	/**
	 * Reads each distinct ID returned by versions.readFrom for the given version. "data" is only
	 * present when IDs came back, while "version" always carries result.count.
	 */
	public final HashMap getCollectionMap(int version) {
		final HashMap map = new HashMap();
		IntPageResult result;
		if ((result = this.versions.readFrom(version)).ids != null && result.ids.length != 0) {
			final ArrayList collections = new ArrayList();
			Arrays.stream(result.ids).distinct().forEach(id -> collections.add(this.readCollection(id)));
			map.put("data", collections);
		}
		map.put("version", result.count);
		return map;
	}
	
	public static CollectionTable getInstance() {
		if (CollectionTable.instance == null) CollectionTable.instance = new CollectionTable(CollectionFileStore.getInstance());
		return CollectionTable.instance;
	}
}
