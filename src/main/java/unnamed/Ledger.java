/*
 * Stores transactions as fixed 184-byte slots at offset transactionId * 184, logging each written
 * ID to an int version list so that getTransactions can return the records changed since a given
 * point. loadTransaction decodes a slot field by field and attaches invoice JSON from a
 * per-transaction file. updateLiabilityTotals scans the transactions of one liability, sums their
 * rate-weighted amounts and writes the totals straight into that liability's slot in
 * LiabilityStore, along with the list of matching IDs. A single instance is built on first use
 * from FilePaths.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class Ledger extends ServiceRegistry {
	public FilePaths root;
	public IntFileList version;
	public LiabilityStore liabilityStore;

	private Ledger(FilePaths root) {
		this.root = root;
		open(184, root.basePath + "transaction");
		setCapacity(184);
		version = new IntFileList(root.basePath + "transaction.version");
		liabilityStore = LiabilityStore.getInstance();
	}

	/** not check removed */
	public final int getLiabilityID(int transactionId) {
		// Bytes 0 to 3 of the slot; multiplying by 184L promotes the int ID to long before the
		// multiply, so large IDs cannot overflow the offset.
		return readInt(transactionId * 184L);
	}

	/** not check removed */
	public final long getAccountingTime(int transactionId) {
		// Offset 135 is read back as accountingPeriod; addTransaction fills it from its
		// signingTimeout argument.
		return readLong(transactionId * 184L + 135);
	}

	public final long getTimestamp(int transactionId) { return getAccountingTime(transactionId); }

	public final long countTransactions() { return countPages(); }

	public final void setExpense(int transactionId, long timestamp) {
		version.append(transactionId);
		// Offset 66 is the slot loadTransaction reads as expenseID.
		writeLong(transactionId * 184L + 66L, timestamp);
	}

	public final void setProposalID(int transactionId, int id) {
		version.append(transactionId);
		writeInt(transactionId * 184L + 74L, id);
	}

	public final void setHasAttachment(int transactionId, boolean flag) {
		version.append(transactionId);
		writeBoolean(transactionId * 184L + 49L, flag);
	}

	public final void setAcceptanceTimeNow(int transactionID, boolean flag) {
		version.append(transactionID);
		if (flag) {
			// Offset 58 is read back as signingTime; false stores 0.
			writeLong(transactionID * 184L + 58, System.currentTimeMillis());
		} else {
			writeLong(transactionID * 184L + 58, 0);
		}
	}

	public final long getSigningTimeout(int transactionId) {
		return readLong(transactionId * 184L + 50);
	}

	public final void setSigningTimeoutValue(int id, long value) {
		version.append(id);
		// The same offset 50 that getSigningTimeout reads.
		writeLong(id * 184L + 50, value);
	}

	public final void setStatus(int id, byte newState) {
		version.append(id);
		// Status is byte 4, right after the 4-byte liability ID; updateLiabilityTotals counts only
		// transactions whose status byte is above zero.
		writeByte(id * 184L + 4, newState);
	}

	public final void addTransaction(int id, // transaction
								  int contractID,
								  long signingTimeout, long signingTime, String name,
								  String description, int accountant, int fundAccount, String payee, byte paymentMethod) {
		// Written as one block at offset 123, so the order must follow loadTransaction from there:
		// contractID lands in updateBy, the current time in updateAt, signingTimeout in
		// accountingPeriod and signingTime in timeCash, then name through paymentMethod ends at
		// byte 183.
		var writer = new ByteWriter(0);
		writer.writeInt(contractID);
		writer.write(System.currentTimeMillis());
		writer.write(signingTimeout);
		writer.write(signingTime);
		writer.write(codec.encode(name));
		writer.write(codec.encode(description));
		writer.writeInt(accountant);
		writer.writeInt(fundAccount);
		writer.write(codec.encode(payee));
		writer.write(paymentMethod);
		version.append(id);
		writeBytes(id * 184L + 123, writer.buffer);
	}

	// fields
	public final LedgerRecord loadTransaction(int transactionId) {
		// A null buffer yields null, which getTransactions skips. The reads follow the slot order,
		// matching the setters' offsets (4, 49, 50, 66, 74, 135) and ending at byte 183.
		var buffer = readBytes(transactionId * 184L, 184);
		if (buffer == null) {
			return null;
		}
		var r = new LedgerRecord();
		r.transactionID = transactionId;
		var stream = new ByteReader(buffer, buffer.length, (byte) 0);

		r.liabilityID = stream.readInt();
		r.status = stream.readByte();
		r.dept = stream.readDouble();
		r.paid = stream.readDouble();
		r.exchangeRate = stream.readDouble();
		try {
			// A failed decode silently leaves the field null, and reading continues because the
			// long was already consumed.
			r.currencyCode = codec.decode(stream.readLong());
		} catch (Exception e) {}

		r.createBy = stream.readInt();
		r.createAt = stream.readLong();
		r.hasAttachment = stream.readBoolean();
		r.signingTimeout = stream.readLong();
		r.signingTime = stream.readLong();
		r.expenseID = stream.readLong();

		r.proposalID = stream.readInt();
		r.acceptanceStatus = stream.readByte();
		r.acceptor = stream.readInt();
		r.acceptanceTime = stream.readLong();

		try {
			r.group = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.typeFunction = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.typeBehavior = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.typeTraceability = codec.decode(stream.readLong());
		} catch (Exception e) {}

		r.updateBy = stream.readInt();
		r.updateAt = stream.readLong();

		r.accountingPeriod = stream.readLong();
		r.timeCash = stream.readLong();

		try {
			r.name = codec.decode(stream.readLong());
		} catch (Exception e) {}
		try {
			r.description = codec.decode(stream.readLong());
		} catch (Exception e) {}

		r.accountantID = stream.readInt();
		r.fundAccountID = stream.readInt();

		try {
			r.receiver = codec.decode(stream.readLong());
		} catch (Exception e) {}
		r.paymentMethod = stream.readByte();

		// A missing file, an IOException or bad JSON leaves listInvoices null.
		var f = new File(root.getTransactionInvoicePath(transactionId));
		if (f.exists()) {
			try {
				r.listInvoices = new Gson().fromJson(new String(Files.readAllBytes(Path.of(root.getTransactionInvoicePath(transactionId)))),
						VnInvoice[].class);
			} catch (JsonSyntaxException ignored) {
			} catch (IOException ignored) {
			}
		}
		return r;
	}

	public final HashMap getTransactions(int later) {
		final var map = new HashMap<String, Object>();
		// distinct() loads each changed transaction once however many writes it had; "data" is
		// absent when nothing changed.
		final var r = version.readFrom(later);
		if (r.ids != null && r.ids.length != 0) {
			final var list = new ArrayList<LedgerRecord>();
			Arrays.stream(r.ids).distinct().forEach(n -> {
				var s = loadTransaction(n);
				if (s != null) {
					list.add(s);
				}
			});
			map.put("data", list);
		}
		map.put("version", r.count);
		return map;
	}

	public final void updateLiabilityTotals(int liabilityID) {
		double liabilityTotalDept = 0.0D;
		double liabilityTotalPaid = 0.0D;
		int transactionCount = (int)countPages();
		ArrayList<Integer> list = new ArrayList();
		ByteBuffer buffer = ByteBuffer.allocate(24);

		// Starts at 1, so slot 0 is never counted. The status byte is signed, so stored values 128
		// to 255 read as negative and are excluded as well.
		for(int i = 1; i < transactionCount; ++i) {
			if (this.getLiabilityID(i) == liabilityID && this.readByte(i * 184L + 4L) > 0) {
				list.add(i);
				buffer.clear();
				// The 24 bytes from offset 5 are dept, paid and exchangeRate. Each amount is
				// converted by its rate before summing; for example, dept 100 at rate 2 plus dept
				// 50 at rate 1 gives 250.
				this.readFully(i * 184L + 5L, buffer);
				buffer.flip();
				double d = buffer.getDouble();
				double p = buffer.getDouble();
				double ex = buffer.getDouble();
				liabilityTotalDept += d * ex;
				liabilityTotalPaid += p * ex;
			}
		}

		final var liabilities = liabilityStore;
		liabilities.version.append(liabilityID);
		buffer = ByteBuffer.allocate(16);
		buffer.putDouble(liabilityTotalDept);
		buffer.putDouble(liabilityTotalPaid);
		buffer.flip();
		// Offsets 28 and 36 of the 208-byte liability slot are the dept and paid fields, so these
		// totals replace whatever addDept and addPaid had accumulated.
		liabilities.writeBuffer(liabilityID * 208L + 28L, buffer);

		// Saves the matching transaction IDs, in ascending order, to the liability's
		// transaction-list file.
		ByteCodec.writeIntList(list, root.getLiabilityTransactionsPath(liabilityID));
	}

	private static Ledger instance = null;

	public static Ledger getInstance() {
		if (instance == null) {
			instance = new Ledger(FilePaths.getInstance());
		}
		return instance;
	}
}
