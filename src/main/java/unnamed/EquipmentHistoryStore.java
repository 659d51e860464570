package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.function.Function;

/**
 * The lending history: per equipment a file of 63-byte rows (row = history id, row 0 unused):
 * 0 lender, 4 borrower, 8 lend time, 16 due time, 24 note id, 32 claim time, 40 attachment flag,
 * 41 document flag, 42 retrieve status, 43 retrieve time, 51 retrieved by, 55 retrieve note id.
 * Each row may have an attachment and a document file. A file is opened for each call, so a purge
 * may delete it.
 */
public final class EquipmentHistoryStore {
    private static final int ROW = 63;
    private static EquipmentHistoryStore instance;
    private final String path = ServiceRegistry.settings.getDataPath() + "/equipment/history/";

    private EquipmentHistoryStore() {
        AppConfig.ensureDirectory(path);
    }

    public static synchronized EquipmentHistoryStore getInstance() {
        if (instance == null)
            instance = new EquipmentHistoryStore();
        return instance;
    }

    public String getEquipmentPath(int equipmentID) {
        return path + equipmentID + ".data";
    }

    public String getAttachmentPath(int equipmentID, int historyID) {
        return path + equipmentID + "_" + historyID + ".a";
    }

    public String getDocumentPath(int equipmentID, int historyID) {
        return path + equipmentID + "_" + historyID + ".d";
    }

    /** Runs op on the equipment's file; without create, a missing file gives null. */
    private synchronized <T> T use(int equipmentID, boolean create, Function<PagedFile, T> op) {
        if (!create && !new File(getEquipmentPath(equipmentID)).isFile())
            return null;
        try (PagedFile f = new PagedFile()) {
            f.open(ROW, path + equipmentID);
            return op.apply(f);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes into a row that was added; other rows are left alone. */
    private void write(int equipmentID, int historyID, int offset, ByteBuffer value) {
        use(equipmentID, false, f -> {
            if (historyID > 0 && historyID < f.filePageCount() && f.readInt((long) historyID * ROW) != 0)
                f.writeBuffer((long) historyID * ROW + offset, value.flip());
            return null;
        });
    }

    public void addHistory(int equipmentID, int historyID, int lenderID, int borrowerID, long lendAt, long dueTime, long noteID) {
        ByteBuffer row = ByteBuffer.allocate(ROW).putInt(lenderID).putInt(borrowerID).putLong(lendAt).putLong(dueTime).putLong(noteID);
        use(equipmentID, true, f -> {
            f.writeBuffer((long) historyID * ROW, row.clear());
            return null;
        });
    }

    public EquipmentHistory getHistory(int equipmentID, int historyID) {
        ByteBuffer b = historyID <= 0 ? null : use(equipmentID, false, f -> f.readBuffer((long) historyID * ROW, ROW));
        if (b == null || b.getInt(0) == 0)
            return null;
        EquipmentHistory h = new EquipmentHistory();
        h.historyID = historyID;
        h.lenderID = b.getInt();
        h.borrowerID = b.getInt();
        h.lendAt = b.getLong();
        h.dueTime = b.getLong();
        h.lendNote = ServiceRegistry.codec.decode(b.getLong());
        h.claimAt = b.getLong();
        h.hasAttachment = b.get() != 0;
        h.hasDocument = b.get() != 0;
        h.retrieveStatus = b.get();
        h.retrieveAt = b.getLong();
        h.retrieveBy = b.getInt();
        h.retrieveNote = ServiceRegistry.codec.decode(b.getLong());
        return h;
    }

    /** Rows begin..end (inclusive; below 1 is from the first, below 0 or past the last is to the last). */
    public EquipmentHistoryPage queryHistory(int equipmentID, int begin, int end) {
        EquipmentHistoryPage page = new EquipmentHistoryPage();
        Long rows = use(equipmentID, false, PagedFile::filePageCount);
        page.countHistory = rows == null ? 0 : Math.max(0, rows - 1);
        if (end < 0 || end > page.countHistory)
            end = (int) page.countHistory;
        for (int h = Math.max(begin, 1); h <= end; h++) {
            EquipmentHistory row = getHistory(equipmentID, h);
            if (row != null)
                page.listHistory.add(row);
        }
        return page;
    }

    public void setAttachment(int equipmentID, int historyID, boolean value) {
        write(equipmentID, historyID, 40, ByteBuffer.allocate(1).put((byte) (value ? 1 : 0)));
    }

    public void setDocumentAttached(int equipmentID, int historyID, boolean value) {
        write(equipmentID, historyID, 41, ByteBuffer.allocate(1).put((byte) (value ? 1 : 0)));
    }

    public void retrieveHistory(int equipmentID, int historyID, byte status, long retrieveAt, int retrieveBy, long noteID) {
        write(equipmentID, historyID, 42, ByteBuffer.allocate(21).put(status).putLong(retrieveAt).putInt(retrieveBy).putLong(noteID));
    }

    /** Stamps the claim time on the latest row, when the holder confirms the item. */
    public void markClaimed(int equipmentID) {
        Long rows = use(equipmentID, false, PagedFile::filePageCount);
        if (rows != null)
            write(equipmentID, (int) (rows - 1), 32, ByteBuffer.allocate(8).putLong(System.currentTimeMillis()));
    }
}
