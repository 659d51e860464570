/*
 * Holder filled by CollectionTable.readCollection from one 89-byte record; collectionID comes from
 * the requested ID, not the stored bytes.
 */
package unnamed;

public final class CollectionRecord {
	public int collectionID, receivableID, createBy;
	public long createAt, signingTimeout, signingTime;
	public int updateBy;
	public long updateAt;
	public byte status;
	public int linkTransactionID;
	public String collectionName;
	public String collectionDescription;
	public double targetAmount;
	public String currencyCode;
	public long dueDate;
}
