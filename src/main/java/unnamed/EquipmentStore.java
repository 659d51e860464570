package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Equipment: 141-byte records in equipment/main (record 0 unused), each change noted in
 * main.version. Layout (* = string id): 0 status, 1 colour, 2 manager, 6 name*, 14 code*,
 * 22 category*, 30 note*, 38 cost, 46 expense id, 50 expiry, 58 vendor*, 66 brand*, 74 model name*,
 * 82 model code*, 90 position*, 98 department*, 106 office*, 114 current lending's history id
 * (0 = not lent), 118 latest history id, 122 signing deadline, 130 claim time, 138 attachment,
 * 139 document and 140 history-attachment flags.
 */
public final class EquipmentStore extends ServiceRegistry {
    private static final int SIZE = 141;
    private static EquipmentStore instance;
    private final String path = settings.getDataPath() + "/equipment/";
    public final IntFileList versionStore;
    public final EquipmentHistoryStore historyStore = EquipmentHistoryStore.getInstance();

    private EquipmentStore() {
        AppConfig.ensureDirectory(path);
        open(SIZE, path + "main");
        setCapacity(SIZE);
        versionStore = new IntFileList(path + "main.version");
    }

    public static synchronized EquipmentStore getInstance() {
        if (instance == null)
            instance = new EquipmentStore();
        return instance;
    }

    public String getAttachmentPath(int equipmentID) {
        return path + equipmentID + ".a";
    }

    public String getDocumentPath(int equipmentID) {
        return path + equipmentID + ".d";
    }

    /** The new id is the record count. */
    public synchronized int addEquipment(int managerID, String deviceName, String deviceCode, String category, String note, double replacementCost, int expenseID) {
        int id = (int) countPages();
        writeBytes((long) id * SIZE, new byte[SIZE]);
        saveEquipment(id, managerID, deviceName, deviceCode, category, note, replacementCost, expenseID, 0, null, null, null, null, null, null, null);
        return id;
    }

    public void saveEquipment(int id, int managerID, String deviceName, String deviceCode, String category, String note,
                              double replacementCost, int expenseID, long expireAt, String vendor, String brand,
                              String modelName, String modelCode, String position, String department, String office) {
        ByteBuffer b = ByteBuffer.allocate(112).putInt(managerID);
        for (String s : new String[] {deviceName, deviceCode, category, note})
            b.putLong(codec.encode(s));
        b.putDouble(replacementCost).putInt(expenseID).putLong(expireAt);
        for (String s : new String[] {vendor, brand, modelName, modelCode, position, department, office})
            b.putLong(codec.encode(s));
        writeBytes((long) id * SIZE + 2, b.array());
        versionStore.append(id);
    }

    public void setStatus(int id, byte status) {
        writeByte((long) id * SIZE, status);
        versionStore.append(id);
    }

    public void setColor(int id, byte color) {
        writeByte((long) id * SIZE + 1, color);
        versionStore.append(id);
    }

    public int getManagerID(int id) {
        return readInt((long) id * SIZE + 2);
    }

    /** The current lending's history id; 0 when the item is not lent. */
    public int getHistoryID(int id) {
        return readInt((long) id * SIZE + 114);
    }

    /** The latest history id; it stays when the item is retrieved. */
    public int getLastHistoryID(int id) {
        return readInt((long) id * SIZE + 118);
    }

    public long getSigningTime(int id) {
        return readLong((long) id * SIZE + 122);
    }

    public void setSigningTime(int id, long time) {
        writeLong((long) id * SIZE + 122, time);
        versionStore.append(id);
    }

    public long getClaimAt(int id) {
        return readLong((long) id * SIZE + 130);
    }

    public void markClaimed(int id) {
        writeLong((long) id * SIZE + 130, System.currentTimeMillis());
        versionStore.append(id);
    }

    /** The attachment flag. */
    public void setHasAttachment(int id, boolean value) {
        writeBoolean((long) id * SIZE + 138, value);
        versionStore.append(id);
    }

    /** The document flag. */
    public void setHasDocument(int id, boolean value) {
        writeBoolean((long) id * SIZE + 139, value);
        versionStore.append(id);
    }

    /** The flag of the latest history row's attachment. */
    public void setHasHistoryAttachment(int id, boolean value) {
        writeBoolean((long) id * SIZE + 140, value);
        versionStore.append(id);
    }

    /** Adds a history row and makes it the current lending, not yet claimed; gives its id. */
    public synchronized int saveLending(int id, int lenderID, long lendAt, long dueTime, String note, int borrowerID) {
        int historyID = getLastHistoryID(id) + 1;
        historyStore.addHistory(id, historyID, lenderID, borrowerID, lendAt, dueTime, codec.encode(note));
        writeBytes((long) id * SIZE + 114, ByteBuffer.allocate(8).putInt(historyID).putInt(historyID).array());
        writeLong((long) id * SIZE + 130, 0);
        writeBoolean((long) id * SIZE + 140, false);
        versionStore.append(id);
        return historyID;
    }

    /** Retrieves the current lending into its history row; an item that is not lent is left alone. */
    public synchronized void retrieveLending(int id, byte status, long retrieveAt, int retrieveBy, String note) {
        int historyID = getHistoryID(id);
        if (historyID == 0)
            return;
        historyStore.retrieveHistory(id, historyID, status, retrieveAt, retrieveBy, codec.encode(note));
        writeInt((long) id * SIZE + 114, 0);
        versionStore.append(id);
    }

    /** The equipment with its latest history row. */
    public Equipment getEquipment(int id) {
        ByteBuffer b = readBuffer((long) id * SIZE, SIZE);
        if (b == null)
            return null;
        Equipment e = new Equipment();
        e.equipmentID = id;
        e.status = b.get();
        e.color = b.get();
        e.managerID = b.getInt();
        e.deviceName = codec.decode(b.getLong());
        e.deviceCode = codec.decode(b.getLong());
        e.category = codec.decode(b.getLong());
        e.note = codec.decode(b.getLong());
        e.replacementCost = b.getDouble();
        e.expenseID = b.getInt();
        e.expireAt = b.getLong();
        e.vendor = codec.decode(b.getLong());
        e.brand = codec.decode(b.getLong());
        e.modelName = codec.decode(b.getLong());
        e.modelCode = codec.decode(b.getLong());
        e.position = codec.decode(b.getLong());
        e.department = codec.decode(b.getLong());
        e.office = codec.decode(b.getLong());
        e.historyID = b.getInt();
        e.lastHistoryID = b.getInt();
        e.signingTime = b.getLong();
        e.claimAt = b.getLong();
        e.hasAttachment = b.get() != 0;
        e.hasDocument = b.get() != 0;
        e.hasHistoryAttachment = b.get() != 0;
        e.history = historyStore.getHistory(id, e.lastHistoryID);
        return e;
    }

    /** The equipment changed since a version of the version list, and the version reached. */
    public HashMap getEquipmentWithHistory(int version) {
        HashMap result = new HashMap();
        IntPageResult page = versionStore.readFrom(version);
        if (page.ids != null && page.ids.length != 0)
            result.put("data", Arrays.stream(page.ids).mapToObj(this::getEquipment).toList());
        result.put("version", page.count);
        return result;
    }
}
