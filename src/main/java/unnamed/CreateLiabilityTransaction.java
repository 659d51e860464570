/*
 * Records a liability transaction. The ledger's count gives the ID, the fixed record start is
 * written at ID × 184, and the named fields are added. The liability totals grow by the converted
 * debt and paid amounts, and the ID is registered in that liability's transaction list file.
 */
package unnamed;

public class CreateLiabilityTransaction extends WriteRequestHandler {

    public String name;
    public String description;
    public String currencyCode;
    public String receiver;
    public double exchangeRate;
    public double dept;
    public double paid;
    public int liabilityID;
    public int fundAccountID;
    public int accountantID;
    public byte paymentMethod;

    @Override
    public final Object execute(Session employee, Request request) {
        final Ledger ledger = transactionStore;
        // The ID is the count before this add, so IDs start at 0. With 12 transactions the new one
        // is 12, and its record starts at byte 12 × 184 = 2208.
        final int transactionId = (int) ledger.countTransactions();
        // Without a session the creator is Integer.MAX_VALUE.
        final int creatorID = employee == null ? Integer.MAX_VALUE : employee.employeeID;

        // start of the new transaction's record: liability, amounts, currency and creator
        ByteWriter writer = new ByteWriter(0);
        writer.writeInt(liabilityID);
        writer.write((byte) 1);
        writer.write(dept);
        writer.write(paid);
        writer.write(exchangeRate);
        writer.write(Ledger.codec.encode(currencyCode));
        writer.writeInt(creatorID);
        writer.write(System.currentTimeMillis());
        ledger.writeBytes(transactionId * 184, writer.buffer);
        ledger.addTransaction(transactionId, creatorID, System.currentTimeMillis(), System.currentTimeMillis(),
                name, description, accountantID, fundAccountID, receiver, paymentMethod
        );
        // Totals are kept in converted form: dept 5,000,000 at rate 24000 adds 120,000,000,000. A
        // zero amount is skipped.
        if (dept != 0) {
            ledger.liabilityStore.addDept(liabilityID, dept * exchangeRate);
        }
        if (paid != 0) {
            ledger.liabilityStore.addPaid(liabilityID, paid * exchangeRate);
        }
        ByteCodec.register(transactionId, ledger.root.getLiabilityTransactionsPath(liabilityID));

        ApiResponse response = new ApiResponse(1);
        response.data = transactionId;
        return response;
    }



    /**
     * The defaults describe a sample office-supplies purchase on liability 1, in VND at rate
     * 24000, with nothing paid.
     */
    @Override
    public final void initDefaults(Request request) {
        liabilityID = 1;
        dept = 5000000;
        paid = 0;
        exchangeRate = 24000;
        currencyCode = "VND";
        name = "Khoản mục chi văn phòng phẩm";
        description = "Mua sắm văn phòng phẩm cho công ty";
        accountantID = 2;
        fundAccountID = 1;
        receiver = "Công ty Văn Phòng Phẩm ABC";
        paymentMethod = 0;
    }
}
