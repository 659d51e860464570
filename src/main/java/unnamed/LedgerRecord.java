/*
 * Holds one transaction slot as loadTransaction decodes it, with fields in their stored order.
 */
package unnamed;

public final class LedgerRecord {
	public int transactionID;
	public int liabilityID;
	public byte status;
	/**
	 * dept, paid and exchangeRate are the doubles that updateLiabilityTotals reads, summing dept
	 * times rate and paid times rate.
	 */
	public double dept;
	public double paid;
	public double exchangeRate;
	public String currencyCode;
	public int createBy;
	public long createAt;
	public boolean hasAttachment;
	public long signingTimeout;
	public long signingTime;
	public long expenseID;
	public int proposalID;
	public byte acceptanceStatus;
	public int acceptor;
	public long acceptanceTime;
	public String group;
	public String typeFunction;
	public String typeBehavior;
	public String typeTraceability;
	public int updateBy;
	public long updateAt;
	public long accountingPeriod;
	public long timeCash;
	public String name;
	public String description;
	public int accountantID;
	public int fundAccountID;
	public String receiver;
	public byte paymentMethod;

	// loaded from the invoice file
	public VnInvoice[] listInvoices;
}
