/*
 * Records quarter-end closings of fund accounts as 31-byte slots in a file beside the fund-account
 * data, and each new closing takes the next slot number as its ID. addClosing writes a whole slot
 * and the two flag setters rewrite single bytes in it. Each of these appends the ID to a version
 * index that listClosings reads back from an offset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class QuarterEndClosingStore extends ServiceRegistry {
    private String basePath;
    public IntFileList versionIndex;

    // main(31bytes)
    // hasClosingStatement boolean
    // hasClosingDocument boolean
    // status byte (default:1)
    // fundAccountID int
    // closingTime unix seconds 64bit number
    // closingBalance float64
    // note
    // file *.qat path

    private QuarterEndClosingStore() {
        // Shares the fund-account directory; the quarter-end-closing file names and the .qat and
        // .qdoc suffixes keep these files apart from the account files.
        basePath = settings.getDataPath() + "/fund-account/";

        AppConfig.ensureDirectory(basePath);
        // 31 = 1+1+1+4+8+8+8: two flags, status, account ID, time, balance and the note's string
        // handle.
        open(31, basePath + "quarter-end-closing");
        setCapacity(31);

        this.versionIndex = new IntFileList(basePath + "quarter-end-closing.version");
    }

    public final String filePath(int closingID) {
        return basePath + closingID + ".qat";
    }

    public final String documentPath(int closingID) {
        return basePath + closingID + ".qdoc";
    }

    /**
     * New closings start with both flags false and status 1. With countPages() at 5, the ID is 5
     * and the slot is written at byte 155.
     */
    public final int addClosing(int fundAccountID, long closingTime, double closingBalance, String note) {
        ByteWriter w = new ByteWriter(0);

        w.writeBoolean(false);
        w.writeBoolean(false);
        w.writeByte((byte) 1);
        w.writeInt(fundAccountID);
        w.writeLong(closingTime);
        w.writeDouble(closingBalance);
        w.writeLong(stringStore.putString(note));

        int closingID = (int) countPages();

        writeBytes(closingID * 31, w.buffer);

        versionIndex.append(closingID);

        return closingID;
    }

    /**
     * Byte 0 becomes hasAttachment and byte 1 becomes hasDocument. A failed note lookup is
     * swallowed, leaving note unset and keeping the other fields.
     */
    public final FundAccountClosing getClosing(int closingID) {
        final byte[] data = readBytes(closingID * 31, 31);
        if (data == null) {
            return null;
        }

        ByteReader r = new ByteReader(data, data.length, (byte) 0);

        FundAccountClosing e = new FundAccountClosing();
        e.id = closingID;

        e.hasAttachment = r.readBoolean();
        e.hasDocument = r.readBoolean();
        e.status = r.readByte();
        e.fundAccountID = r.readInt();
        e.closingTime = r.readLong();
        e.closingBalance = r.readDouble();

        try {
            e.note = stringStore.getString(r.readLong());
        } catch (Exception ignored) {
        }

        return e;
    }

    /**
     * Rewrites byte 0 of the slot. ID 0 and IDs at or past countPages() are ignored, and each
     * accepted call appends the ID even when the value is unchanged.
     */
    public final void setClosingFlag(int closingID, boolean hasClosingStatement) {
        if (closingID <= 0 || countPages() <= closingID) {
            return;
        }

        writeBoolean(closingID * 31, hasClosingStatement);

        versionIndex.append(closingID);
    }

    /**
     * Same checks as setClosingFlag but writes byte 1, e.g. ID 2 writes byte 63.
     */
    public final void setClosingDocumentFlag(int closingID, boolean hasClosingDocument) {
        if (closingID <= 0 || countPages() <= closingID) {
            return;
        }

        writeBoolean(closingID * 31 + 1, hasClosingDocument);

        versionIndex.append(closingID);
    }

    /**
     * Removes duplicate IDs read from the offset and skips unreadable slots; "data" is present
     * only when the page has IDs, "version" always.
     */
    public final HashMap listClosings(int offset) {
        HashMap result = new HashMap();
        IntPageResult page = versionIndex.readFrom(offset);

        if (page.ids != null && page.ids.length != 0) {
            ArrayList<FundAccountClosing> items = new ArrayList<>();

            int[] uniqueIds = Arrays.stream(page.ids)
                    .distinct()
                    .toArray();

            Arrays.stream(uniqueIds).forEach(closingID -> {
                FundAccountClosing e;
                if ((e = getClosing(closingID)) != null) {
                    items.add(e);
                }
            });

            result.put("data", items);
        }

        result.put("version", page.count);

        return result;
    }

    private static QuarterEndClosingStore instance = null;

    public static QuarterEndClosingStore getInstance() {
        if (instance == null) {
            instance = new QuarterEndClosingStore();
        }
        return instance;
    }
}
