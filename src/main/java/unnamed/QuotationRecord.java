/*
 * Holds the fields of one quotation: its proposal, its status and update stamps, the approval
 * outcome, and the supplier's offer and contact details.
 */
package unnamed;

public final class QuotationRecord {
   public int quotationID;
   /**
    * Links the quotation back to the proposal it answers.
    */
   public int proposalID;
   public byte status;
   public int createBy;
   public long createAt;
   public int updateBy;
   public long updateAt;
   public boolean hasAttachment;
   public byte approvingStatus;
   public int approver;
   public long approvingTime;
   public String approvingComment;
   public String supplier;
   public double offeredPrice;
   public double counterOffer;
   public String currency;
   public String description;
   public String negotiate;
   public String address;
   public long phoneNumber;
   public String url;
}
