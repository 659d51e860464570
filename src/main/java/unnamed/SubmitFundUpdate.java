package unnamed;

import java.nio.ByteBuffer;

public class SubmitFundUpdate extends SubmitFundTaskBase {
    /*================>>>> SERIALIZABLE DATA validate region <<<<==================*/
    /**
     * Mã phiếu yêu cầu quỹ đang sửa đổi
     */
    public long submitfundID;
    /**
     * Tên của phiếu yêu cầu quỹ
     */
    public String name;
    /**
     * Nhóm chi phí của phiếu yêu cầu quỹ
     */
    public String group;
    /**
     * Mô tả
     */
    public String description;
    public long depositedAt;
    /**
     * Kì kết toán
     */
    public long accountingPeriod;
    /**
     * Số tiền nộp vào
     */
    public double cash;
    /**
     * Kiểu ngoại tệ
     */
    public String currencyCode;
    /**
     * Tỉ giá
     */
    public double exchangeRate;
    /**
     * Người nộp tiền
     */
    public String payer;
    /**
     * Phương thức thanh toán
     */
    public byte paymentMethod;
    /**
     * Tài khoản quỹ
     */
    public int fundAccountID;
    public int accountantID;
    public String code;
    public String transactionID;


    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final Object execute(Session session, Request request) {
        if (submitfundID >= 1 && submitFundStore.countPages() > submitfundID) {
            SubmitFundRecord submitFund = new SubmitFundRecord();
            submitFund.submitfundID = submitfundID;
            submitFund.status = submitFundStore.getSubmitFund(submitfundID).status;
            submitFund.updateBy = session == null ? Integer.MAX_VALUE:session.employeeID;

            submitFund.name = name;
            submitFund.group = group;
            submitFund.description = description;
            submitFund.depositedAt = depositedAt;
            submitFund.accountingPeriod = accountingPeriod;
            submitFund.cash = cash;
            submitFund.currencyCode = currencyCode;
            submitFund.exchangeRate = exchangeRate;
            submitFund.payer = payer;
            submitFund.paymentMethod = paymentMethod;
            submitFund.fundAccountID = fundAccountID;
            submitFund.accountantID = accountantID;
            submitFund.code = code;
            submitFund.transactionID = transactionID;
            // update stamp: editor id followed by update time
            ByteBuffer buffer = ByteBuffer.allocate(12);
            buffer.putInt(submitFund.updateBy);
            buffer.putLong(System.currentTimeMillis());
            buffer.flip();
            submitFundStore.writeBuffer(submitFund.submitfundID * 171L + 13L, buffer);
            submitFundStore.saveSubmitFund(submitFund);
            return successResult;
        }
        return outOfSizeResult;
    }

    @Override
    public final void initDefaults(Request request) {

    }
}
