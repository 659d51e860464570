/*
 * Holds one liability slot as loadLiability decodes it: status, flags and amounts first, then the
 * descriptive text fields.
 */
package unnamed;

public final class LiabilityRecord {
	public int liabilityID;
	public byte status;
	public int createBy;
	public long createAt;
	public boolean hasContract;
	public boolean hasAttachment;
	public byte accessLevel;
	public String accessPassword;
	public int latestTransactionIDPaid;
	/**
	 * dept and paid are replaced by Ledger.updateLiabilityTotals with rate-weighted sums and
	 * shifted in place by addDept and addPaid.
	 */
	public double dept;
	public double paid;
	public long payTime;
	public double payAmount;
	public int updateBy;
	public long updateAt;

	public String supplier;
	public String contractName;
	public String description;
	public String contractCode;
	public String paymentTerm;
	public String latePaymentPenalty;
	public String contactName;
	public long contactPhone;
	public String contactEmail;
	public String contactAddress;
	public double contactLatitude;
	public double contactLongitude;
	public String group;
	public String project;
	public String department;
	public String office;
	public String externalRefID;
}
