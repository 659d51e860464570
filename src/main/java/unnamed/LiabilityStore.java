/*
 * Stores liabilities as fixed 208-byte slots at offset liabilityId * 208, appending the ID to an
 * int version list on each write so getLiabilities can return the records changed since a given
 * point. addLiability fills the descriptive tail from byte 60, the setters patch flags and status,
 * addDept and addPaid adjust the running amounts in place, and loadLiability decodes the whole
 * slot. Ledger also writes the dept and paid bytes directly through this store and appends to its
 * version list. One shared instance is made on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class LiabilityStore extends ServiceRegistry {
	private  FilePaths root;
	public IntFileList version;

	private LiabilityStore(FilePaths root) {
		this.root = root;
		open(208, root.basePath + "contract");
		setCapacity(208);
		version = new IntFileList(root.basePath + "contract.version");
	}

	public final void setHasContract(int contractID, boolean hasContract) {
		version.append(contractID);
		// Byte 13 is read back as hasContract, and byte 14 below as hasAttachment.
		writeBoolean(contractID * 208L + 13L, hasContract);
	}

	public final void setHasAttachment(int contractID, boolean hasAttachment) {
		version.append(contractID);
		writeBoolean(contractID * 208L + 14L, hasAttachment);
	}

	public final void setLatestTransactionIDPaid(int contractID, int transactionId) {
		version.append(contractID);
		// Bytes 24 to 27, read back as latestTransactionIDPaid.
		writeInt(contractID * 208L + 24, transactionId);
	}

	public final byte getAccessLevel(int contractID) {
		// Byte 15, the accessLevel field.
		return readByte(contractID * 208L + 15);
	}

	public final String getAccessPassword(int contractID) {
		try {
			// Bytes 16 to 23 hold the codec key; any decode failure returns null instead of
			// throwing.
			return codec.decode(readLong(contractID * 208L + 16));
		} catch (Exception e) {
			return null;
		}
	}

	public final void setStatus(int contractID, byte status) {
		version.append(contractID);
		// Status is byte 0 of the slot.
		writeByte(contractID * 208L, status);
	}

	public final void addLiability(int liabilityId, // contract fields
								   int createBy, String supplier, String contractName, String description,
								   String contractCode, String paymentTerm, String latePaymentPenalty,
								   String contactName, long contactPhone, String contactEmail, String contactAddress,
								   double contactLatitude, double contactLongitude,
								   String group, String project, String department, String office,
								   String externalRefID) {
		// Written as one block at offset 60, so the order must follow loadLiability from updateBy:
		// createBy fills updateBy, the current time fills updateAt, and externalRefID ends at byte
		// 207. Bytes 0 to 59 (status, flags, amounts) are left untouched.
		var writer = new ByteWriter(0);
		writer.writeInt(createBy);
		writer.write(System.currentTimeMillis());
		writer.write(codec.encode(supplier));
		writer.write(codec.encode(contractName));
		writer.write(codec.encode(description));
		writer.write(codec.encode(contractCode));
		writer.write(codec.encode(paymentTerm));
		writer.write(codec.encode(latePaymentPenalty));
		writer.write(codec.encode(contactName));
		writer.write(contactPhone);
		writer.write(codec.encode(contactEmail));
		writer.write(codec.encode(contactAddress));
		writer.write(contactLatitude);
		writer.write(contactLongitude);
		writer.write(codec.encode(group));
		writer.write(codec.encode(project));
		writer.write(codec.encode(department));
		writer.write(codec.encode(office));
		writer.write(codec.encode(externalRefID));
		version.append(liabilityId);
		writeBytes(liabilityId * 208L + 60L, writer.buffer);
	}

	/** this function <b>no</b> have write operations */
	public final LiabilityRecord loadLiability(int liabilityId) {
		// A null buffer yields null, which getLiabilities skips. The reads follow the slot order,
		// matching the setters (13 to 15, 16, 24) and the amounts at 28 and 36, so changing one
		// field's width shifts every later one.
		var buffer = readBytes(liabilityId * 208L, 208);
		if (buffer == null) {
			return null;
		}
		var r = new LiabilityRecord();
		r.liabilityID = liabilityId;
		var stream = new ByteReader(buffer, buffer.length, (byte) 0);

		r.status = stream.readByte();
		r.createBy = stream.readInt();
		r.createAt = stream.readLong();
		r.hasContract = stream.readBoolean();
		r.hasAttachment = stream.readBoolean();
		r.accessLevel = stream.readByte();
		try {
			// A decode failure leaves that text field null, and reading continues past the
			// consumed long.
			r.accessPassword = codec.decode(stream.readLong());
		} catch (Exception e) {}
		r.latestTransactionIDPaid = stream.readInt();
		r.dept = stream.readDouble();
		r.paid = stream.readDouble();
		r.payTime = stream.readLong();
		r.payAmount = stream.readDouble();
		r.updateBy = stream.readInt();
		r.updateAt = stream.readLong();

		try {
			r.supplier = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.contractName = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.description = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.contractCode = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.paymentTerm = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.latePaymentPenalty = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.contactName = codec.decode(stream.readLong());
		} catch (Exception e) {}
		r.contactPhone = stream.readLong();
		try {
			r.contactEmail = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.contactAddress = codec.decode(stream.readLong());
		} catch (Exception e) {}
		r.contactLatitude = stream.readDouble();
		r.contactLongitude = stream.readDouble();
		try {
			r.group = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.project = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.department = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.office = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.externalRefID = codec.decode(stream.readLong());
		} catch (Exception e) {}

		return r;
	}

	public final void addDept(int liabilityId, double added) {
		// Zero, including -0.0, returns early without logging a version entry. Otherwise it is a
		// read-modify-write: a stored 50 plus 20 becomes 70, and negative values subtract.
		if (added == 0) {
			return;
		}
		version.append(liabilityId);
		var offset = liabilityId * 208L + 28;
		writeDouble(offset, readDouble(offset) + added);
	}

	public final void addPaid(int liabilityId, double added) {
		if (added == 0) {
			return;
		}
		version.append(liabilityId);
		// Bytes 36 to 43, the paid field; the zero rule is the same as in addDept.
		var offset = liabilityId * 208L + 36;
		writeDouble(offset, readDouble(offset) + added);
	}

	public final HashMap getLiabilities(int later) {
		final var map = new HashMap<String, Object>();
		// Each changed ID is loaded once; "data" is absent when nothing changed, while "version"
		// is always set.
		final var r = version.readFrom(later);
		if (r.ids != null && r.ids.length != 0) {
			final var l = new ArrayList<LiabilityRecord>();
			Arrays.stream(r.ids).distinct().forEach(v -> {
				final var s = loadLiability(v);
				if (s != null) {
					l.add(s);
				}
			});
			map.put("data", l);
		}
		map.put("version", r.count);
		return map;
	}

	private static LiabilityStore instance = null;

	public static LiabilityStore getInstance() {
		// Created on the first call and reused afterwards, with paths from FilePaths.
		if (instance == null) {
			instance = new LiabilityStore(FilePaths.getInstance());
		}
		return instance;
	}
}
