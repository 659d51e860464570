package unnamed;

import java.nio.ByteBuffer;

public class CreateSubmitFund extends SubmitFundTaskBase {
    /*================>>>> SERIALIZABLE DATA validate region <<<<==================*/
    /**
     * Tên của phiếu yêu cầu quỹ
     */
    public String name;
    /**
     * Mô tả
     */
    public String description;
    /**
     * Thời gian nộp quỹ
     */
    public long depositedAt;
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

    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final Object execute(Session session, Request request) {
        SubmitFundRecord submitFund = new SubmitFundRecord();

        submitFund.createBy = session == null ? Integer.MAX_VALUE:session.employeeID;

        submitFund.name = name;
        submitFund.description = description;
        submitFund.depositedAt = depositedAt;
        submitFund.cash = cash;
        submitFund.currencyCode = currencyCode;
        submitFund.exchangeRate = exchangeRate;
        submitFund.payer = payer;
        submitFund.paymentMethod = paymentMethod;
        submitFund.fundAccountID = fundAccountID;
        submitFund.accountantID = accountantID;

        submitFund.submitfundID = submitFundStore.countPages();
        submitFund.status = 1;
        // header: creator id followed by creation time
        ByteBuffer buffer = ByteBuffer.allocate(12);
        buffer.putInt(submitFund.createBy);
        buffer.putLong(System.currentTimeMillis());
        buffer.flip();
        submitFundStore.writeBuffer(submitFund.submitfundID * 171L, buffer);
        submitFundStore.saveSubmitFund(submitFund);
        ApiResponse response = new ApiResponse(1);
        response.data = submitFund.submitfundID;
        return response;
    }
    /*================>>>> ADDITION TOOL region <<<<==================*/

    @Override
    public final void initDefaults(Request request) {
        name = "Richard nộp tiền";
        description = "Nộp tiền doanh thu tháng 6";
        depositedAt = System.currentTimeMillis();
        cash = 4_000_000;
        currencyCode = "VND";
        exchangeRate = 1.0;
        payer = "Richard";
        paymentMethod = 0;
        fundAccountID = 1;
        accountantID = 1;
    }
}
