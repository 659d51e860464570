/*
 * Stores quotations as fixed 123-byte records in a paged file, with a separate int log of changed
 * IDs. Every write method appends the ID to that log, and listQuotations reads the log from a
 * given position, loads each distinct ID and returns the records with the log's count. Text fields
 * are kept in the shared string store, and only their long references sit in the record. The byte
 * layout read by loadQuotation must match the offsets used by the writers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class QuotationStore extends ServiceRegistry {
    private StorePath config;
    public IntFileList versionStore;
    private static QuotationStore instance = null;

    private QuotationStore(StorePath config) {
        this.config = config;

        // each quotation record takes 123 bytes
        open(123, this.config.path + "quotation");
        setCapacity(123);

        // Each appended ID marks one change; the log's count serves as the quotation version.
        versionStore = new IntFileList(this.config.path + "quotation.version");
    }

    /**
     * Attachment file lives in the proposal directory, named by ID with a .qa suffix, e.g. 7.qa.
     */
    public final String getFilePath(int quotationID) {
        return this.config.path + quotationID + ".qa";
    }

    public final void setActive(int quotationID, boolean active) {
        // Byte 29 is the slot loadQuotation reads as hasAttachment.
        writeBoolean((long) (quotationID * 123 + 29), active);
        versionStore.append(quotationID);
    }

    public final boolean setStatus(int quotationID, byte status) {
        // Valid IDs run from 1 to countPages minus 1; on false nothing is written or logged.
        if (quotationID > 0 && countPages() > quotationID) {
            // Byte 4 follows the 4-byte proposalID.
            writeByte((long) (quotationID * 123 + 4), status);
            versionStore.append(quotationID);
            return true;
        }

        return false;
    }

    public final boolean addApproval(int quotationID, byte approvingStatus, int approver, String approvingComment) {
        if (quotationID > 0 && countPages() > quotationID) {
            // Block of 21 bytes: status byte, approver int, time long, comment reference long.
            ByteWriter writer = new ByteWriter(0);
            writer.write(approvingStatus);
            writer.write(approver);
            writer.write(System.currentTimeMillis());
            writer.write(stringStore.store(approvingComment));
            // Written at bytes 30 to 50, matching approvingStatus through approvingComment in
            // loadQuotation.
            writeBytes(quotationID * 123 + 30, writer.bytes);
            versionStore.append(quotationID);
            return true;
        }

        return false;
    }

    public final void saveQuotation(int quotationID, String supplier, double offeredPrice, double counterOffer,
                                    String currency, String description, String negotiate, String address,
                                    long phoneNumber, String url) {
        // Nine 8-byte values (references, doubles and the phone long) fill bytes 51 to 122, e.g.
        // 51 + 9 * 8 = 123, the end of the record.
        ByteWriter writer = new ByteWriter(0);
        writer.write(stringStore.store(supplier));
        writer.write(offeredPrice);
        writer.write(counterOffer);
        writer.write(stringStore.store(currency));
        writer.write(stringStore.store(description));
        writer.write(stringStore.store(negotiate));
        writer.write(stringStore.store(address));
        writer.write(phoneNumber);
        writer.write(stringStore.store(url));
        writeBytes(quotationID * 123 + 51, writer.bytes);
        versionStore.append(quotationID);
    }

    public final QuotationRecord loadQuotation(int quotationID) {
        // A null read ends the load with null, which listQuotations skips.
        byte[] bytes = readBytes(quotationID * 123, 123);

        if (bytes == null) {
            return null;
        }

        QuotationRecord record = new QuotationRecord();
        record.quotationID = quotationID;

        ByteReader reader = new ByteReader(bytes, bytes.length, (byte) 0);
        record.proposalID = reader.readInt();
        record.status = reader.readByte();
        record.createBy = reader.readInt();
        record.createAt = reader.readLong();
        record.updateBy = reader.readInt();
        record.updateAt = reader.readLong();
        record.hasAttachment = reader.readBoolean();
        record.approvingStatus = reader.readByte();
        record.approver = reader.readInt();
        record.approvingTime = reader.readLong();

        // readLong runs before load, so the reader advances even when the load throws; the field
        // then stays null and later fields still line up.
        try {
            record.approvingComment = stringStore.load(reader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            record.supplier = stringStore.load(reader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        record.offeredPrice = reader.readDouble();
        record.counterOffer = reader.readDouble();

        try {
            record.currency = stringStore.load(reader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            record.description = stringStore.load(reader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            record.negotiate = stringStore.load(reader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            record.address = stringStore.load(reader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        record.phoneNumber = reader.readLong();

        try {
            record.url = stringStore.load(reader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return record;
    }

    public final HashMap<String, Object> listQuotations(int quotationID) {
        HashMap<String, Object> data = new HashMap<>();

        // Reads the changed IDs logged from the given position onward.
        IntPageResult result = versionStore.readFrom(quotationID);
        if (result.ids != null && result.ids.length != 0) {
            ArrayList<QuotationRecord> list = new ArrayList<>();
            // distinct loads each quotation once even if it changed several times.
            Arrays.stream(result.ids).distinct().forEach((id) -> {
                QuotationRecord record = loadQuotation(id);
                if (record != null) {
                    list.add(record);
                }
            });
            // The data key is present only when the log returned IDs.
            data.put("data", list);
        }
        // The caller passes this count back next time to get only newer changes.
        data.put("version", result.count);

        return data;
    }

    /**
     * Created lazily on first call from the shared StorePath.
     */
    public static QuotationStore getInstance() {
        if (instance == null) {
            instance = new QuotationStore(StorePath.getInstance());
        }
        return instance;
    }
}
