/*
 * Saves a transaction's period, cash time, sales employee, name, description, payment method and
 * fund account in one saveTransaction call, stamped with the acting employee. IDs must lie between
 * 1 and countPages() minus 1, and a period earlier than the system's closing time is refused.
 */
package unnamed;

public class TransactionPeriodUpdate extends TransactionRequest {

    public int transactionID;
    public long timeCash;
    public long accountingPeriod;
    public int salesEmployeeID;
    public String name;
    public String description;
    public byte paymentMethod;
    public int fundAccountID;

    @Override
    public final Object execute(
        Session employee,
        final Request request) {

        if (transactionID <= 0
            || transactionStore.countPages() <= transactionID) {

            return outOfSizeResult;
        }

        if (accountingPeriod < systemConfig.accountingPeriodClosingTime) {

            return closingTimeResult;
        }

        int employeeID;
        if (employee == null) {

            // A call without a session is recorded under Integer.MAX_VALUE.
            employeeID = Integer.MAX_VALUE;
        } else {

            employeeID = employee.employeeID;
        }

        transactionStore.saveTransaction(
            transactionID,
            employeeID,
            accountingPeriod,
            timeCash,
            salesEmployeeID,
            name,
            description,
            paymentMethod,
            fundAccountID);

        return successResult;
    }
}
