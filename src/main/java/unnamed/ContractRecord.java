/*
 * Holder filled by ReceivableStore.loadReceivable from one 219-byte record. The bytes are decoded
 * in a different order from the declarations, starting with status, and receivableID is set from
 * the requested ID rather than read.
 */
package unnamed;

// record size 219
public final class ContractRecord {
	/**
	 * Basic Information Section
	 */
	public int receivableID, createBy;
	public long createAt;
	public int updateBy;
	public long updateAt;
	public byte status;
	public boolean hasContract, hasAttachment;

	/**
	 * Permission and access Section
	 */
	public byte accessLevel;
	public String accessPassword;
	public int latestTransactionIDPaid, collectionID, collectEmployeeID;
	/**
	 * dept and paid sit at record offsets 44 and 52; addDept and addPaid adjust them, and
	 * TransactionTable.updateReceivableTotals overwrites them with exchange-rate-weighted sums.
	 */
	public double dept, paid;
	public byte collectionStatus;
	public String collectionNote;

	/**
	 * Payment term Section
	 */
	public String paymentTerm;
	public String latePaymentPenalty;
	public byte agingBucket, riskLevel;
	public double creditLimit;

	/**
	 * Contract Information Section
	 */
	public String borrower;
	public String contractName;
	public String description; 
	public String contractCode;

	/**
	 * Contact Section
	 */
	public String contactName;
	public long contactPhone;
	public String contactEmail;
	public String contactAddress;
	public double contactLatitude, contactLongitude;

	/**
	 * Filter Section
	 */
	public String group, project, department, office;

	/**
	 * Integration Section
	 */
	public String externalRefID;
}
