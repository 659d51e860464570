package unnamed;

import java.nio.ByteBuffer;

public class SetSubmitFundClassification extends SubmitFundTaskBase {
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
            buffer.putLong(stringStore.getId(typeFunction));
            buffer.putLong(stringStore.getId(typeBehavior));
            buffer.putLong(stringStore.getId(typeTraceability));
            buffer.putLong(stringStore.getId(project));
            buffer.putLong(stringStore.getId(department));
            buffer.putLong(stringStore.getId(office));
            buffer.flip();
            submitFundStore.writeBuffer(submitfundID * 171L + 25L, buffer);
            submitFundStore.versionIndex.append(submitfundID);
            return successResult;
        }
        return outOfSizeResult;
    }
}
