package unnamed;

/** One lending of an equipment and its retrieval (EquipmentHistoryStore). */
public class EquipmentHistory {
    public int historyID;
    public int lenderID;
    public int borrowerID;
    public long lendAt;
    public long dueTime;
    public String lendNote;
    public long claimAt;
    public boolean hasAttachment;
    public boolean hasDocument;
    public byte retrieveStatus;
    public long retrieveAt;
    public int retrieveBy;
    public String retrieveNote;
}
