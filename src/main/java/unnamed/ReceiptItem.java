package unnamed;

import java.nio.ByteBuffer;

public class ReceiptItem extends SubmitFundTaskBase {
    /*================>>>> SERIALIZABLE DATA validate region <<<<==================*/
    /**
     * Mã phiếu yêu cầu quỹ đang sửa đổi
     */
    public long submitfundID;
    public String typeFunction;
    public String typeBehavior;
    public String typeTraceability;
    public String project;
    public String department;
    public String office;

    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final Object execute(Session session, Request request) {
        if (submitfundID >= 1 && submitFundStore.countPages() > submitfundID) {
            // each label is stored as its id in the record's classification slot
            ByteBuffer buffer = ByteBuffer.allocate(48);
            buffer.putLong(SubmitFundStore.labelIds.idOf(typeFunction));
            buffer.putLong(SubmitFundStore.labelIds.idOf(typeBehavior));
            buffer.putLong(SubmitFundStore.labelIds.idOf(typeTraceability));
            buffer.putLong(SubmitFundStore.labelIds.idOf(project));
            buffer.putLong(SubmitFundStore.labelIds.idOf(department));
            buffer.putLong(SubmitFundStore.labelIds.idOf(office));
            buffer.flip();
            submitFundStore.writeMetadata(submitfundID * 171L + 25L, buffer);
            submitFundStore.versionIndex.incrementVersion(submitfundID);
            return successResult;
        }
        return outOfSizeResult;
    }
}
