package unnamed;

/**
 * transactionID is not stored in the 172 bytes. listInvoices comes from a separate JSON file and
 * stays null if that file is missing or unreadable.
 */
public final class TransactionRecord {
	/**
	 * Main information section
	 */
	public int transactionID, receivableID;
	public byte status;
	public double dept, paid;
	public double exchangeRate;
	public String currencyCode;
	public int createBy;
	public long createAt;
	public boolean hasAttachment;

	/**
	 * this field use for Collection
	 */
	public long signingTimeout, signingTime;

	/**
	 * this field use for Fund Acceptance
	 */
	public long submitfundID;
	public byte acceptanceStatus;
	public int acceptor;
	public long acceptanceTime;

	/**
	 * Filter section
	 */
	public String group, typeFunction, typeBehavior, typeTraceability;

	/**
	 * update section
	 */
	public int updateBy;
	public long updateAt;

	/**
	 * Accounting Section
	 */
	public long accountingPeriod, timeCash;
	/**
	 * Permission section
	 */
	public int salesEmployeeID;
	/**
	 * others
	 */
	public String name, description;
	public byte paymentMethod;
	public int fundAccountID;
	public VnInvoice[] listInvoices;
}
