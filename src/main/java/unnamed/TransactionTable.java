/*
 * Stores transactions as fixed 172-byte records, with record N at byte N*172, plus a ".version"
 * list of changed IDs. readTransaction decodes a record and, when an invoice JSON file exists for
 * that ID, attaches the parsed invoices. saveTransaction rewrites the tail from offset 119, and
 * the small setters patch single fields, each appending the ID to versions. updateReceivableTotals
 * scans the transaction records to recompute one receivable's dept and paid totals. It writes
 * those totals into ReceivableStore and saves the matching transaction IDs to a per-receivable
 * file.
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

// Fixed-size records of 172 bytes, one per transaction ID
public final class TransactionTable
extends ServiceRegistry {

    static {
        TransactionTable.instance = null;
    }

	private CollectionFileStore config;
	private static TransactionTable instance;
    public ReceivableStore receivableStore;
    public IntFileList versions;
	
	/**
	 * Fetching ReceivableStore here means that building this table also builds the receivable
	 * store if it does not exist yet.
	 */
	private TransactionTable(CollectionFileStore config) {
		this.config = config;
		this.open(172, this.config.getTransactionFile());
		this.setCapacity(172);
		this.versions = new IntFileList(this.config.getTransactionFile() + ".version");
		this.receivableStore = ReceivableStore.getInstance();
	}
	
	public final int getReceivableID(final int transactionID) {
		return this.readInt(transactionID * 172);
	}
	
	/**
	 * Returns null when readBytes gives null. Offsets follow the read order: receivableID 0,
	 * status 4, dept 5, paid 13, exchangeRate 21, currencyCode 29, createBy 37, createAt 41,
	 * hasAttachment 49, signingTimeout 50, signingTime 58, submitfundID 66, acceptanceStatus 74,
	 * acceptor 75, acceptanceTime 79, group through typeTraceability 87 to 111, updateBy 119,
	 * updateAt 123, accountingPeriod 131, timeCash 139, salesEmployeeID 147, name 151, description
	 * 159, paymentMethod 167, fundAccountID 168.
	 */
	public final TransactionRecord readTransaction(final int transactionID) {
		byte[] buffer;
		if ((buffer = this.readBytes(transactionID * 172, 172)) == null) return null;
		final ByteReader in = new ByteReader(buffer, buffer.length, (byte)0);
		TransactionRecord transaction;
		(transaction = new TransactionRecord()).receivableID = in.readInt();
		transaction.status = in.readByte();
		transaction.dept = in.readDouble();
		transaction.paid = in.readDouble();
		transaction.exchangeRate = in.readDouble();
		try {
			transaction.currencyCode = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		transaction.createBy = in.readInt();
		transaction.createAt = in.readLong();
		transaction.hasAttachment = in.readBoolean();
		transaction.signingTimeout = in.readLong();
		transaction.signingTime = in.readLong();
		transaction.submitfundID = in.readLong();
		transaction.acceptanceStatus = in.readByte();
		transaction.acceptor = in.readInt();
		transaction.acceptanceTime = in.readLong();
		try {
			transaction.group = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			transaction.typeFunction = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			transaction.typeBehavior = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			transaction.typeTraceability = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		transaction.updateBy = in.readInt();
		transaction.updateAt = in.readLong();
		transaction.accountingPeriod = in.readLong();
		transaction.timeCash = in.readLong();
		transaction.salesEmployeeID = in.readInt();
		try {
			transaction.name = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			transaction.description = codec.decode(in.readLong());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		transaction.paymentMethod = in.readByte();
		transaction.fundAccountID = in.readInt();
		final File file;
		// Invoices live in a separate JSON file per transaction. If that file is missing,
		// unreadable or not valid JSON for VnInvoice[], listInvoices stays null and nothing is
		// reported.
		if ((file = new File(this.config.getInvoiceFile(transactionID))).exists()) {
			try {
				transaction.listInvoices = new Gson().fromJson(new String(Files.readAllBytes(Path.of(this.config.getInvoiceFile(transactionID)))), VnInvoice[].class);
			}
			catch (JsonSyntaxException | IOException ex) {}
		}
		transaction.transactionID = transactionID;
		return transaction;
	}
	
	// Rewrites everything from updateBy (offset 119) to the end of the record
	public final void saveTransaction(final int transactionID, final int updateBy, final long accountingPeriod, final long timeCash, final int salesEmployeeID, final String name, final String description, final byte paymentMethod, final int fundAccountID) {
		// The 53 bytes written (4+8+8+8+4+8+8+1+4) cover offsets 119 to 171. updateAt becomes the
		// current time, and the amount, signing and acceptance fields are untouched.
		this.versions.append(transactionID);
		final ByteWriter out;
		(out = new ByteWriter(0)).writeInt(updateBy);
		out.writeLong(System.currentTimeMillis());
		out.writeLong(accountingPeriod);
		out.writeLong(timeCash);
		out.writeInt(salesEmployeeID);
		out.writeLong(codec.encode(name));
		out.writeLong(codec.encode(description));
		out.writeByte(paymentMethod);
		out.writeInt(fundAccountID);
		this.writeBytes(transactionID * 172 + 119, out.bytes);
	}
	
	public final byte getAcceptanceStatus(final int transactionID) {
		return this.readByte(transactionID * 172 + 74);
	}
	
	/**
	 * Passing true stamps the current time into signingTime at offset 58; passing false clears it
	 * to 0.
	 */
	public final void markSigningTime(final int transactionID, final boolean update) {
		this.versions.append(transactionID);
		this.writeLong(transactionID * 172 + 58, update ? System.currentTimeMillis() : 0L);
	}
	
	public final void setSigningTimeout(final int transactionID, final long timeout) {
		this.versions.append(transactionID);
		this.writeLong(transactionID * 172 + 50, timeout);
	}
	
	public final long getSigningTimeout(final int transactionID) {
		return this.readLong(transactionID * 172 + 50);
	}
	
	public final void setHasAttachment(final int transactionID, final boolean hasAttachment) {
		this.versions.append(transactionID);
		this.writeBoolean(transactionID * 172 + 49, hasAttachment);
	}
	
	/**
	 * Only records 1 to pageCount-1 are scanned, so record 0 never counts. A record qualifies when
	 * its receivableID matches and its status byte, read as signed, is above zero. Each amount is
	 * scaled by its own rate; for example, dept 100 at rate 2 plus dept 50 at rate 1 sums to 250.
	 */
	public final void updateReceivableTotals(final int receivableID) {
		double dept = 0.0;
		double paid = 0.0;
		final int pageCount = (int)this.countPages();
		final ArrayList transactionIDs = new ArrayList();
		final ByteBuffer buffer = ByteBuffer.allocate(24);
		for (int i = 1; i < pageCount; ++i) {
			if (this.getReceivableID(i) == receivableID && this.readByte(i * 172 + 4) > 0) {
				transactionIDs.add(i);
				buffer.clear();
				// dept, paid and exchangeRate are stored next to each other from offset 5
				this.readFully(i * 172 + 5, buffer);
				buffer.flip();
				final double transactionDept = buffer.getDouble();
				final double transactionPaid = buffer.getDouble();
				final double exchangeRate = buffer.getDouble();
				dept += transactionDept * exchangeRate;
				paid += transactionPaid * exchangeRate;
			}
		}
		// Overwrite the receivable's dept and paid totals (offsets 44 and 52 of its record)
		final ReceivableStore store = this.receivableStore;
		// The new sums replace the stored dept and paid outright, discarding whatever addDept or
		// addPaid had accumulated.
		store.versions.append(receivableID);
		final ByteBuffer totals;
		(totals = ByteBuffer.allocate(16)).putDouble(dept);
		totals.putDouble(paid);
		// flip limits the buffer to the 16 bytes just put, dept followed by paid.
		totals.flip();
		store.writeBuffer(receivableID * 219 + 44, totals);
		// The IDs are saved in ascending record order; TransactionWithEmployees reads this list
		// and pages through it from the end.
		ByteCodec.writeIntList(transactionIDs, this.config.getReceivableTransactionsFile(receivableID));
	}
	
	public final long getSubmitFund(final int transactionID) {
		return this.readLong(transactionID * 172 + 66);
	}
	
	public final void setSubmitFundID(final int transactionID, final long submitfundID) {
		this.writeLong(transactionID * 172 + 66, submitfundID);
		this.versions.append(transactionID);
	}
	
	/**
	 * Works like the other version maps: the IDs are deduplicated, records that read as null are
	 * dropped, and "version" is always set.
	 */
	public final HashMap getTransactionMap(int version) {
		final HashMap map = new HashMap();
		IntPageResult result;
		if ((result = this.versions.readFrom(version)).ids != null && result.ids.length != 0) {
			final ArrayList transactions = new ArrayList();
			Arrays.stream(result.ids).distinct().forEach(id -> {
                TransactionRecord record;
                if ((record = TransactionTable.this.readTransaction(id)) != null) transactions.add(record);
                return;
            });
			map.put("data", transactions);
		}
		map.put("version", result.count);
		return map;
	}
	
	/**
	 * The first call builds the shared table; later calls return that same object.
	 */
	public static TransactionTable getInstance() {
		if (TransactionTable.instance == null) TransactionTable.instance = new TransactionTable(CollectionFileStore.getInstance());
		return TransactionTable.instance;
	}
}
