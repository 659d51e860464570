/*
 * Appends a transaction to an existing receivable and returns the transaction's id, taken from the
 * transaction store's page count. A fixed-layout record is written at that id's offset. The debt
 * and paid amounts, scaled by the exchange rate, are added to the receivable. The transaction's
 * descriptive fields are saved, the id becomes the receivable's latest transaction, and it is
 * registered with the receivable's transactions file.
 */
package unnamed;

public class CreateReceivableTransaction extends TransactionRequest {

    public int receivableID;
    public byte paymentMethod;
    public int fundAccountID;
    public int salesEmployeeID;
    public String name;
    public String description;
    public double dept;
    public double paid;
    public String currencyCode;
    public double exchangeRate;

    @Override
    public final Object execute(
        Session employee,
        final Request request) {

        if (receivableID <= 0) {

            return invalidResult;
        }

        // A zero or negative rate becomes 1, so the amounts below go in unscaled: debt 100 with
        // rate 0 adds 100.
        if (exchangeRate <= 0) {

            exchangeRate = 1;
        }

        int employeeID;
        if (employee == null) {

            employeeID = Integer.MAX_VALUE;
        } else {

            employeeID = employee.employeeID;
        }

        // The new transaction is appended after the last record (172 bytes each)
        final TransactionTable tbl = transactionStore;
        final int id = (int) tbl.countPages();

        final ByteWriter writer = new ByteWriter(0);
        writer.writeInt(receivableID);
        writer.writeByte((byte) 1);
        writer.writeDouble(dept);
        writer.writeDouble(paid);
        writer.writeDouble(exchangeRate);
        writer.writeLong(TransactionTable.codec.encode(currencyCode));
        writer.writeInt(employeeID);
        writer.writeLong(System.currentTimeMillis());

        // Id 5 lands at byte 860; the bytes are the receivable id, a flag of 1, debt, paid, rate,
        // encoded currency, employee id and time.
        tbl.writeBytes(id * 172, writer.bytes);

        // Zero amounts skip the update; others are multiplied by the rate, so debt 50 at rate 2
        // adds 100 to the receivable.
        if (dept != 0d) {

            receivableStore.addDept(receivableID, dept * exchangeRate);
        }

        if (paid != 0d) {

            receivableStore.addPaid(receivableID, paid * exchangeRate);
        }

        // Reference the new transaction from the receivable
        transactionStore.saveTransaction(
            id,
            employeeID,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            salesEmployeeID,
            name,
            description,
            paymentMethod,
            fundAccountID);

        receivableStore.setLatestTransactionIDPaid(
            receivableID,
            id);

        // Links the new id to the receivable's transactions file path taken from config.
        ByteCodec.register(
            id,
            config.getReceivableTransactionsFile(receivableID));

        final ApiResponse response = new ApiResponse(1);
        response.data = id;

        return response;
    }
}
