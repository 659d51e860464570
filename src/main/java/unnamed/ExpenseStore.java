/*
 * Stores expense records as fixed 245-byte slots in one file, each at byte offset expenseID * 245,
 * with invoice JSON and other per-expense files named by ID in the same directory. Setters patch
 * single fields in place, and each write first appends the ID to the version list. getExpenses
 * replays that list from a given point and reloads each changed ID through loadExpense. addExpense
 * fills the tail of a slot from offset 124. One shared instance is created on the first call to
 * getInstance.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ExpenseStore extends ServiceRegistry {
	private String directory;
	public LongFileList version;

	private ExpenseStore() {
		// The record file "main", its "main.version" change list and every per-expense path below
		// live under this directory, which is ensured before the files are opened.
		this.directory = settings.getDataDirectory() + "/exepenses/";
		AppConfig.ensureDirectory(directory);
		// 245 here and in setCapacity matches the stride used by every offset calculation in this
		// class; changing one without the others misaligns all records.
		open(245, directory + "main");
		setCapacity(245);
		version = new LongFileList(directory + "main.version");
	}

	// path
	public final String getAttachmentPath(long expenseID) {
		// Each expense has sibling files named by ID plus a suffix; for example, ID 7 gives
		// directory + "7.a" here, and .i, .se and .ss below.
		return directory + expenseID + ".a";
	}

	public final String getInvoicePath(long expenseID) {
		return directory + expenseID + ".i";
	}

	public final String getSigningPath(long expenseID) {
		return directory + expenseID + ".se";
	}

	public final String getSignedPath(long expenseID) {
		return directory + expenseID + ".ss";
	}

	public final long getRecordTime(long expenseID) {
		// Offset 124 is where addExpense starts writing and is the slot loadExpense reads as
		// accountingPeriod; getTimestamp returns the same value.
		return readLong(expenseID * 245 + 124);
	}

	public final long countExpenses() { return countPages(); }
	public final long getTimestamp(long expenseID) { return getRecordTime(expenseID); }

	public final boolean setStatus(long expenseID, byte status) {
		// Only IDs from 1 to countPages() - 1 are accepted; ID 0 and IDs past the end return false
		// without logging a version entry or writing. Status is byte 0 of the slot.
		if (0 < expenseID && expenseID < countPages()) {
			version.append(expenseID);
			writeByte(expenseID * 245, status);
			return true;
		}
		return false;
	}

	public final boolean hasAccessFlag(long expenseID, byte flag) {
		// True only when every bit of flag is also set in byte 46; for example, a stored 0x06 with
		// flag 0x04 gives true, flag 0x0C gives false, and flag 0 always gives true.
		if ((readByte(expenseID * 245 + 46) & flag) == flag) {
			return true;
		}
		return false;
	}

	public final void setSigningTime(long expenseID, long time) {
		version.append(expenseID);
		// Offset 30 is the slot loadExpense reads as signingTimeout_Employee.
		writeLong(expenseID * 245 + 30, time);
	}

	public final long getSigningTime(long expenseID) {
		return readLong(expenseID * 245 + 30);
	}

	public final void setAcceptanceTime(long expenseID, long time) {
		version.append(expenseID);
		// Offset 47 is the slot loadExpense reads as signingTimeout_supplier.
		writeLong(expenseID * 245 + 47, time);
	}

	public final long getAcceptanceTime(long expenseID) {
		return readLong(expenseID * 245 + 47);
	}

	public final void setSignedNow(long expenseID, boolean flag) {
		version.append(expenseID);
		if (flag) {
			// Offset 38 is read back as signingTime_Employee; false stores 0 instead of the
			// current time.
			writeLong(expenseID * 245 + 38, System.currentTimeMillis());
		} else {
			writeLong(expenseID * 245 + 38, 0);
		}
	}

	public final void setAcceptedNow(long expenseID, boolean flag) {
		version.append(expenseID);
		if (flag) {
			// Offset 55 is read back as signingTime_supplier; false stores 0.
			writeLong(expenseID * 245 + 55, System.currentTimeMillis());
		} else {
			writeLong(expenseID * 245 + 55, 0);
		}
	}

	public final void setProposalID(long expenseID, int proposalID) {
		version.append(expenseID);
		writeInt(expenseID * 245 + 25, proposalID);
	}

	public final void setHasAttachment(long expenseID, boolean flag) {
		version.append(expenseID);
		writeBoolean(expenseID * 245 + 29, flag);
	}

	public final void setAccessFlag(long expenseID, byte flag) {
		version.append(expenseID);
		// Overwrites the whole access byte instead of adding bits, so hasAccessFlag then tests
		// against exactly this value.
		writeByte(expenseID * 245+46, flag);
	}

	// fields
	public final Expense loadExpense(long expenseID) {
		// The slot is decoded strictly in order. With 1-byte byte/boolean, 4-byte int and 8-byte
		// long/double fields, the positions match the setters' offsets (25, 29, 30, 46, 124) and
		// end exactly at 245, so inserting or reordering a read shifts every later field.
		var buffer = new byte[245];
		readInto(expenseID * 245, buffer);
		var stream = new ByteReader(buffer, buffer.length, (byte) 0);
		var r = new Expense();
		r.status = stream.readByte();
		r.createBy = stream.readInt();
		r.createAt = stream.readLong();
		r.updateBy = stream.readInt();
		r.updateAt = stream.readLong();
		r.proposalID = stream.readInt();
		r.hasAttachment = stream.readBoolean();
		r.signingTimeout_Employee = stream.readLong();
		r.signingTime_Employee = stream.readLong();

		r.sharingAccessLevel = stream.readByte();
		r.signingTimeout_supplier = stream.readLong();
		r.signingTime_supplier = stream.readLong();
		r.acceptanceStatus = stream.readByte();
		r.acceptor = stream.readInt();
		r.acceptanceTime = stream.readLong();

		try {
			// Text is stored as a long key that codec turns back into a string; a decode failure
			// is printed and leaves that field null, and reading goes on because the long was
			// already consumed.
			r.typeFunction = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			r.typeBehavior = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			r.typeTraceability = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			r.project = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			r.department = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			r.office = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		r.accountingPeriod = stream.readLong();
		r.withdrawnAt = stream.readLong();

		try {
			r.expenseName = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			r.expenseGroup = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			r.description = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}

		r.expenseAmount = stream.readDouble();
		try {
			r.currencyCode = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		r.exchangeRate = stream.readDouble();
		try {
			r.externalRef = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}

		r.quantity = stream.readDouble();
		try {
			r.unitOfMeasure = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		r.unitPrice = stream.readDouble();

		r.accountantID = stream.readInt();
		r.fundAccountID = stream.readInt();
		try {
			r.receiver = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		r.paymentMethod = stream.readByte();
		try {
			r.supplier = codec.decode(stream.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}

		r.expenseID = expenseID;
		// A missing file, an IOException or bad JSON leaves listInvoices null.
		var f = new File(getInvoicePath(expenseID));
		if (f.exists()) {
			try {
				r.listInvoices = new Gson().fromJson(new String(Files.readAllBytes(Path.of(getInvoicePath(expenseID)))),
						VnInvoice[].class);
			} catch (JsonSyntaxException ignored) {
			} catch (IOException ignored) {
			}
		}

		return r;
	}

	public final void addExpense(long expenseID, /* expense */
								 long accountingPeriod, long withdrawnAt, String expenseName, String expenseGroup,
								 String description, double expenseAmount, String currencyCode, double exchangeRate,
								 String externalRef, double quantity, String unitOfMeasure, double unitPrice,
								 int accountant, int fundAccounts, String payee, byte paymentMethod, String buyer) {
		version.append(expenseID);
		// The order must mirror loadExpense from accountingPeriod through supplier, because the
		// buffer lands as one block at offset 124 and fills bytes 124 to 244; payee and buyer go
		// into the receiver and supplier slots.
		var writer = new ByteWriter(0);
		writer.write(accountingPeriod);
		writer.write(withdrawnAt);
		writer.write(codec.encode(expenseName));
		writer.write(codec.encode(expenseGroup));
		writer.write(codec.encode(description));
		writer.write(expenseAmount);
		writer.write(codec.encode(currencyCode));
		writer.write(exchangeRate);
		writer.write(codec.encode(externalRef));
		writer.write(quantity);
		writer.write(codec.encode(unitOfMeasure));
		writer.write(unitPrice);
		writer.writeInt(accountant);
		writer.writeInt(fundAccounts);
		writer.write(codec.encode(payee));
		writer.write(paymentMethod);
		writer.write(codec.encode(buyer));
		writeBytes(expenseID * 245 + 124, writer.buffer);
	}

	// get
	public final HashMap getExpenses(long later) {
		final var map = new HashMap<String, Object>();
		// One expense written several times appears several times in the list, so distinct() loads
		// it once. "data" is left out when nothing changed, while "version" is always set from the
		// list's count.
		final var r = version.readFrom(later);
		if (r.ids != null && r.ids.length != 0) {
			final var list = new ArrayList<Expense>();
			Arrays.stream(r.ids).distinct().forEach(n -> list.add(loadExpense(n)));
			map.put("data", list);
		}
		map.put("version", r.count);
		return map;
	}

	private static ExpenseStore instance = null;

	/**
	 * Created on the first call and reused after that; because the constructor is private, this is
	 * the only way to get the store.
	 */
	public static ExpenseStore getInstance() {
		if (instance == null) {
			instance = new ExpenseStore();
		}
		return instance;
	}
}
