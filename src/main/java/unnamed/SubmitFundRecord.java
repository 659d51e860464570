/*
 * Plain data holder for one submit fund, with public fields for the creator and updater stamps,
 * the type and place strings, amount and payment details, the invoices and the id. It has no
 * behavior of its own.
 */
package unnamed;

/** A submit fund: the 171-byte record of SubmitFundStore, its invoices and its id. */
public class SubmitFundRecord {
    public int createBy;
    public long createAt;
    public boolean hasAttachment;
    public int updateBy;
    public long updateAt;
    public String typeFunction;
    public String typeBehavior;
    public String typeTraceability;
    public String project;
    public String department;
    public String office;
    public byte status;
    public String name;
    public String group;
    public String description;
    public long depositedAt;
    public long accountingPeriod;
    public double cash;
    public String currencyCode;
    public double exchangeRate;
    public String payer;
    public byte paymentMethod;
    public int fundAccountID;
    public int accountantID;
    public String code;
    public String transactionID;
    public VnInvoice[] listInvoices;
    /**
     * SubmitFundUpdate uses this id to place the record's update stamp at id times 171 plus 13.
     */
    public long submitfundID;
}
