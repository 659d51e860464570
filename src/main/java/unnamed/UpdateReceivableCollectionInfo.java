package unnamed;

public class UpdateReceivableCollectionInfo extends TransactionRequest {
    public int receivableID;

    public int collectEmployeeID;
    public byte collectionStatus;
    public String collectionNote;
    public String paymentTerm;
    public String latePaymentPenalty;
    public byte agingBucket;
    public byte riskLevel;
    public double creditLimit;

    @Override
    public Object execute(Session session, Request request) {
        if (receivableID <= 0 || receivableStore.countPages() <= receivableID) {
            return outOfSizeResult;
        }
        ReceivableStore store = receivableStore;
        int _id = receivableID;
        int _collectEmployeeID = collectEmployeeID;
        byte _collectionStatus = collectionStatus;
        String _collectionNote = collectionNote;
        String _paymentTerm = paymentTerm;
        String _latePaymentPenalty = latePaymentPenalty;
        byte _agingBucket = agingBucket;
        byte _riskLevel = riskLevel;
        double _creditLimit = creditLimit;
        store.versions.append(_id);
        ByteWriter writer = new ByteWriter(0);
        writer.writeInt(_collectEmployeeID);
        writer.writeByte(_collectionStatus);
        writer.writeLong(ReceivableStore.codec.encode(_collectionNote));
        writer.writeLong(ReceivableStore.codec.encode(_paymentTerm));
        writer.writeLong(ReceivableStore.codec.encode(_latePaymentPenalty));
        writer.writeByte(_agingBucket);
        writer.writeByte(_riskLevel);
        writer.writeDouble(_creditLimit);
        store.writeBytes(_id * 219 + 60, writer.bytes);
        return successResult;
    }

    @Override
    public void initDefaults(Request request) {
        this.receivableID = 1;
    }
}
