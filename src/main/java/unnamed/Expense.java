/*
 * Plain record for one payable expense with only public fields and no behaviour: status and
 * create/update stamps, proposal link, employee and supplier signing deadlines and times,
 * acceptance, three classification strings, project and period placement, amount with currency and
 * exchange rate, quantity and unit price, accountant and fund accounts, payment method and
 * supplier, plus attached invoices.
 */
package unnamed;

public final class Expense {
    public long expenseID;
    public byte status;
    
    public int createBy;
    public long createAt;
    
    public int updateBy;
    public long updateAt;
    
    public int proposalID;
    
    public boolean hasAttachment;
    
    public long signingTimeout_Employee;
    public long signingTime_Employee;
    
    public byte sharingAccessLevel;
    
    public long signingTimeout_supplier;
    public long signingTime_supplier;
    
    public byte acceptanceStatus;
    
    public int acceptor;
    public long acceptanceTime;
    
    public String typeFunction;
    public String typeBehavior;
    public String typeTraceability;
    
    public String project;
    public String department;
    public String office;
    public long accountingPeriod;
    
    public long withdrawnAt;
    public String expenseName;
    public String expenseGroup;
    public String description;
    
    public double expenseAmount;
    
    public String currencyCode;
    public double exchangeRate;
    
    public String externalRef;
    
    public double quantity;
    public String unitOfMeasure;
    
    public double unitPrice;
    
    public int accountantID;
    public int fundAccountID;
    
    public String receiver;
    
    public byte paymentMethod;
    
    public String supplier;
    
    /**
     * Same VnInvoice type that TransactionInvoicesWriter saves as JSON.
     */
    public VnInvoice[] listInvoices;
}
