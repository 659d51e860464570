/*
 * Stores submitted funds as 171-byte slots addressed by long IDs, slot N at byte N*171, with
 * strings held as 8-byte handles in the inherited string store. An optional invoice list is kept
 * as JSON in a per-ID .i file. saveSubmitFund rewrites the slot from byte 73 onward and
 * setAttachmentFlag rewrites byte 12; no method here writes the other bytes below 73. Both writers
 * append the ID to a long version index that listSubmitFunds reads from an offset and resolves
 * through getSubmitFund.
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

public final class SubmitFundStore extends ServiceRegistry {
    /**
     * Long IDs appended on each save or flag change, so IDs repeat.
     */
    public LongFileList versionIndex;

    public String basePath;
    // main table 171 bytes
    // (4)createdBy userID int 32bit
    // (8)createdAt unix seconds number 64bit
    // (1) hasAttachment boolean
    // (4)updatedBy userID int 32bit
    // (8)updatedAt unix seconds number 64bit
    // (8)Type_Function *
    // (8)Type_Behavior
    // (8)Type_Traceability
    // (8)Type_Project
    // (8)Type_Department
    // (8)Type_Office
    // (1)status byte
    // (8)name
    // (8)group *
    // (8)description
    // (8)depositedAt unix seconds number 64bit
    // (8)accountingPeriod
    // (8)cash number 64bit
    // (8)currencyCode
    // (8)exchangeRate number 64bit
    // (8)payer
    // (1)paymentMethod byte
    // (4)fundAccountID int 32bit
    // (4)accountantID int 32bit
    // (8)code *
    // (8)transactionID
    // ----- 171 bytes
    // file path *.i

    public SubmitFundStore() {
        basePath = settings.getDataPath() + "/submit_funds/";

        AppConfig.ensureDirectory(basePath);
        // 171 is the sum of the field sizes listed above.
        open(171, basePath + "main");
        setCapacity(171);

        this.versionIndex = new LongFileList(basePath + "main.version");
    }

    /**
     * Path of the invoice JSON read by getSubmitFund, e.g. ID 9 gives basePath + "9.i".
     */
    public final String filePath(long submitFundID) {
        return basePath + submitFundID + ".i";
    }

    /**
     * Offset 12 skips createdBy (4) and createdAt (8), so ID 2 writes byte 354. No range check is
     * made, and the ID is appended even when the value is unchanged.
     */
    public final void setAttachmentFlag(long submitFundID, boolean hasAttachment) {
        versionIndex.append(submitFundID);

        writeBoolean(submitFundID * 171L + 12, hasAttachment);
    }

    /**
     * Never returns null: the whole slot is read into a fresh array and decoded in layout order,
     * and the ID comes from the slot's position.
     */
    public final SubmitFundRecord getSubmitFund(long submitFundID) {
        final long recordPos = submitFundID * 171L;
        byte[] data = new byte[171];
        readInto(recordPos, data);

        ByteReader r = new ByteReader(data, data.length, (byte) 0);

        SubmitFundRecord e = new SubmitFundRecord();
        e.createBy = r.readInt();
        e.createAt = r.readLong();
        e.hasAttachment = r.readBoolean();
        e.updateBy = r.readInt();
        e.updateAt = r.readLong();
        // Each handle is read before its lookup. A failing lookup is printed and leaves only that
        // field unset, while the reader has still moved 8 bytes, so later fields stay aligned.
        try {
            e.typeFunction = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            e.typeBehavior = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            e.typeTraceability = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            e.project = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            e.department = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            e.office = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        e.status = r.readByte();
        try {
            e.name = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            e.group = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            e.description = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // depositedAt and accountingPeriod are raw 64-bit values, not string handles.
        e.depositedAt = r.readLong();
        e.accountingPeriod = r.readLong();
        e.cash = r.readDouble();
        try {
            e.currencyCode = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        e.exchangeRate = r.readDouble();
        try {
            e.payer = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        e.paymentMethod = r.readByte();
        e.fundAccountID = r.readInt();
        e.accountantID = r.readInt();
        try {
            e.code = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            e.transactionID = stringStore.getString(r.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        File file = new File(filePath(submitFundID));
        // A missing file leaves listInvoices unset. Read failures and malformed JSON are printed
        // and leave it unset too, as a failed string lookup above leaves its field.
        if (file.exists()) {
            try {
                e.listInvoices = new Gson().fromJson(new String(Files.readAllBytes(Path.of(filePath(submitFundID)))), VnInvoice[].class);
            } catch (JsonSyntaxException | IOException ex) {
                ex.printStackTrace();
            }
        }

        e.submitfundID = submitFundID;

        return e;
    }

    /**
     * Writes from byte 73, past createdBy, createdAt, hasAttachment, updatedBy, updatedAt and the
     * six type handles (4+8+1+4+8+48), so those bytes keep their values. The 98 written bytes end
     * at 171; for ID 2 they cover bytes 415 to 512.
     */
    public final void saveSubmitFund(SubmitFundRecord e) {
        ByteWriter w = new ByteWriter(0);

        w.writeByte(e.status);
        w.writeLong(stringStore.putString(e.name));
        w.writeLong(stringStore.putString(e.group));
        w.writeLong(stringStore.putString(e.description));
        w.writeLong(e.depositedAt);
        w.writeLong(e.accountingPeriod);
        w.writeDouble(e.cash);
        w.writeLong(stringStore.putString(e.currencyCode));
        w.writeDouble(e.exchangeRate);
        w.writeLong(stringStore.putString(e.payer));
        w.writeByte(e.paymentMethod);
        w.writeInt(e.fundAccountID);
        w.writeInt(e.accountantID);
        w.writeLong(stringStore.putString(e.code));
        w.writeLong(stringStore.putString(e.transactionID));

        writeBytes(e.submitfundID * 171L + 73, w.buffer);

        // Here the ID is appended after the slot write, the reverse of the order in saveCustomer
        // and saveFundAccount.
        versionIndex.append(e.submitfundID);
    }

    /**
     * Every distinct ID becomes a record with no null filter, since getSubmitFund always returns
     * one; "data" is present only when the page has IDs, "version" always.
     */
    public final HashMap listSubmitFunds(long offset) {
        HashMap result = new HashMap();
        LongPageResult page = versionIndex.readFrom(offset);

        if (page.ids != null && page.ids.length != 0) {
            ArrayList<SubmitFundRecord> items = new ArrayList<>();

            long[] uniqueIds = Arrays.stream(page.ids)
                    .distinct()
                    .toArray();

            Arrays.stream(uniqueIds).forEach((long submitFundID) -> {
                items.add(getSubmitFund(submitFundID));
            });

            result.put("data", items);
        }

        result.put("version", page.count);

        return result;
    }

    private static SubmitFundStore instance = null;

    /**
     * Built on the first call and reused afterwards; the constructor is public, so other code can
     * also create its own instances over the same files.
     */
    public static SubmitFundStore getInstance() {
        if (instance == null) {
            instance = new SubmitFundStore();
        }
        return instance;
    }
}
