/*
 * Stores receivables as fixed 219-byte records, with record N at byte N*219, and keeps a
 * ".version" list of changed IDs beside the file. loadReceivable decodes a whole record into a
 * ContractRecord. saveReceivable rewrites the contract and contact tail from offset 99, while the
 * other setters and adders patch one field each. Changes append the ID to versions, which
 * getReceivableMap reads to return changed records. TransactionTable also writes dept and paid
 * totals here directly, and TransactionWithEmployees reads the access level and password.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

// Fixed-size records of 219 bytes, one per receivable ID
public final class ReceivableStore
extends ServiceRegistry
{
    static {
        ReceivableStore.instance = null;
    }
	private CollectionFileStore config;
	public IntFileList versions;
	private static ReceivableStore instance;
	
	private ReceivableStore(CollectionFileStore config) {
		this.config = config;
		this.open(219, this.config.getReceivableFile());
		this.setCapacity(219);
		this.versions = new IntFileList(this.config.getReceivableFile() + ".version");
	}
	
	/**
	 * The password is the eight-byte value at offset 28, turned back into text by codec.decode; a
	 * decode failure prints the trace and returns null.
	 */
	public final String getAccessPassword(final int receivableID) {
		try {
			return codec.decode(this.readLong(receivableID * 219 + 28));
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * TransactionWithEmployees requires bit 0x02 of this byte to be set before it returns any
	 * transactions.
	 */
	public final byte getAccessLevel(final int receivableID) {
		return this.readByte(receivableID * 219 + 27);
	}
	
	public final void setHasAttachment(final int receivableID, final boolean hasAttachment) {
		this.versions.append(receivableID);
		this.writeBoolean((long)(receivableID * 219 + 26), hasAttachment);
	}
	
	/**
	 * Returns before the write and before the version entry when the flag at offset 25 already
	 * matches, so repeated calls add no change record.
	 */
	public final void setHasContract(final int receivableID, final boolean hasContract) {
		if (this.readBoolean((long)(receivableID * 219 + 25)) == hasContract) return;
		this.versions.append(receivableID);
		this.writeBoolean((long)(receivableID * 219 + 25), hasContract);
	}
	
	public final void setLatestTransactionIDPaid(final int receivableID, final int transactionID) {
		this.versions.append(receivableID);
		this.writeInt((long)(receivableID * 219 + 36), transactionID);
	}
	
	/**
	 * Offset 40 holds the linked collection ID, directly after latestTransactionIDPaid at 36.
	 */
	public final void setCollectionID(final int receivableID, final int collectionID) {
		this.versions.append(receivableID);
		this.writeInt((long)(receivableID * 219 + 40), collectionID);
	}
	
	// Rewrites everything from borrower (offset 99) to the end of the record
	public final void saveReceivable(final int receivableID, final String borrower, final String contractName, final String description, final String contractCode, final String contactName, final long contactPhone, final String contactEmail, final String contactAddress, final double contactLatitude, final double contactLongitude, final String group, final String project, final String department, final String office, final String externalRefID) {
		// Fifteen eight-byte values (twelve encoded strings, contactPhone and the two coordinates)
		// make 120 bytes covering offsets 99 to 218. Status, timestamps, flags, access, amounts
		// and payment terms are left untouched, and unlike saveCollection nothing stamps updateBy
		// or updateAt.
		this.versions.append(receivableID);
		final ByteWriter out;
		(out = new ByteWriter(0)).writeLong(codec.encode(borrower));
		out.writeLong(codec.encode(contractName));
		out.writeLong(codec.encode(description));
		out.writeLong(codec.encode(contractCode));
		out.writeLong(codec.encode(contactName));
		out.writeLong(contactPhone);
		out.writeLong(codec.encode(contactEmail));
		out.writeLong(codec.encode(contactAddress));
		out.writeDouble(contactLatitude);
		out.writeDouble(contactLongitude);
		out.writeLong(codec.encode(group));
		out.writeLong(codec.encode(project));
		out.writeLong(codec.encode(department));
		out.writeLong(codec.encode(office));
		out.writeLong(codec.encode(externalRefID));
		this.writeBytes((long)(receivableID * 219 + 99), out.bytes);
	}
	
	/**
	 * IDs of zero or below yield null, so record 0 is never returned. Offsets follow the read
	 * order: status 0, createBy 1, createAt 5, updateBy 13, updateAt 17, hasContract 25,
	 * hasAttachment 26, accessLevel 27, accessPassword 28, latestTransactionIDPaid 36,
	 * collectionID 40, dept 44, paid 52, collectEmployeeID 60, collectionStatus 64, collectionNote
	 * 65, paymentTerm 73, latePaymentPenalty 81, agingBucket 89, riskLevel 90, creditLimit 91,
	 * then borrower at 99 and eight-byte steps up to externalRefID at 211.
	 */
	public final ContractRecord loadReceivable(final int receivableID) {
		if (receivableID <= 0) return null;
		final byte[] buffer = new byte[219];
		this.readInto(receivableID * 219, buffer);
		final ByteReader in = new ByteReader(buffer, buffer.length, (byte)0);
		ContractRecord contract;
		(contract = new ContractRecord()).status = in.readByte();
		contract.createBy = in.readInt();
		contract.createAt = in.readLong();
		contract.updateBy = in.readInt();
		contract.updateAt = in.readLong();
		contract.hasContract = in.readBoolean();
		contract.hasAttachment = in.readBoolean();
		contract.accessLevel = in.readByte();
		// A throwing decode prints the trace and leaves only this field null; the reader has
		// already moved past its eight bytes, so later fields still decode in place.
		try {
			contract.accessPassword = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		contract.latestTransactionIDPaid = in.readInt();
		contract.collectionID = in.readInt();
		contract.dept = in.readDouble();
		contract.paid = in.readDouble();
		contract.collectEmployeeID = in.readInt();
		contract.collectionStatus = in.readByte();
		try {
			contract.collectionNote = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contract.paymentTerm = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contract.latePaymentPenalty = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		contract.agingBucket = in.readByte();
		contract.riskLevel = in.readByte();
		contract.creditLimit = in.readDouble();
		try {
			contract.borrower = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contract.contractName = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contract.description = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contract.contractCode = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contract.contactName = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		contract.contactPhone = in.readLong();
		try {
			contract.contactEmail = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contract.contactAddress = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		contract.contactLatitude = in.readDouble();
		contract.contactLongitude = in.readDouble();
		try {
			contract.group = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contract.project = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contract.department = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contract.office = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			contract.externalRefID = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		contract.receivableID = receivableID;
		return contract;
	}
	
	public final void setStatus(final int receivableID, final byte status) {
		this.versions.append(receivableID);
		this.writeByte((long)(receivableID * 219), status);
	}
	
	/**
	 * Read-modify-write of the double at offset 44. For example, with 150.0 stored, addDept(id,
	 * -50.0) leaves 100.0. A zero amount returns before any version entry.
	 */
	public final void addDept(final int receivableID, final double dept) {
		if (dept == 0.0) return;
		this.versions.append(receivableID);
		final long offset = (long)(receivableID * 219 + 44);
		this.writeDouble(offset, dept + this.readDouble(offset));
	}
	
	/**
	 * Same pattern as addDept, applied to paid at offset 52.
	 */
	public final void addPaid(final int receivableID, final double paid) {
		if (paid == 0.0) return;
		this.versions.append(receivableID);
		final long offset = (long)(receivableID * 219 + 52);
		this.writeDouble(offset, paid + this.readDouble(offset));
	}
	
	/**
	 * Reads each distinct ID from the version list. IDs that loadReceivable rejects, such as 0,
	 * are left out of "data", and "data" is absent when no IDs come back.
	 */
	public final HashMap getReceivableMap(int version) {
		final HashMap map = new HashMap();
		IntPageResult result;
		if ((result = this.versions.readFrom(version)).ids != null && result.ids.length != 0) {
			final ArrayList list = new ArrayList();
			Arrays.stream(result.ids).distinct().forEach(id -> {
                ContractRecord contract;
                if ((contract = ReceivableStore.this.loadReceivable(id)) != null) list.add(contract);
                return;
            });
			map.put("data", list);
		}
		map.put("version", result.count);
		return map;
	}
	
	/**
	 * The first call builds the shared store from CollectionFileStore.getInstance(); later calls
	 * return that same object.
	 */
	public static ReceivableStore getInstance() {
		if (ReceivableStore.instance == null) ReceivableStore.instance = new ReceivableStore(CollectionFileStore.getInstance());
		return ReceivableStore.instance;
	}
}
