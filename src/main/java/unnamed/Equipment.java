/*
 * Holds one equipment row as EquipmentStore.getEquipment decodes it from its 141-byte record, with
 * the string fields turned back into text through the codec.
 */
package unnamed;

/** An equipment record (EquipmentStore) with its latest lending. */
public class Equipment {
    public int equipmentID;
    public byte status;
    public byte color;
    public int managerID;
    public String deviceName;
    public String deviceCode;
    public String category;
    public String note;
    public double replacementCost;
    public int expenseID;
    public long expireAt;
    public String vendor;
    public String brand;
    public String modelName;
    public String modelCode;
    public String position;
    public String department;
    public String office;
    public int historyID;
    public int lastHistoryID;
    public long signingTime;
    /**
     * saveLending writes 0 here for each new lending, so a non-zero value means the current holder
     * confirmed the item.
     */
    public long claimAt;
    public boolean hasAttachment;
    public boolean hasDocument;
    public boolean hasHistoryAttachment;
    /**
     * Loaded for lastHistoryID, so it is null before any lending, because getHistory returns null
     * for an id of 0.
     */
    public EquipmentHistory history;
}
