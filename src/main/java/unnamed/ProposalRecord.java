/*
 * Holds one proposal as decoded by ProposalStore.loadProposal. The fields follow the order of the
 * 165-byte slot, and the text fields are decoded from 8-byte codes.
 */
package unnamed;

public final class ProposalRecord {
   /**
    * Taken from the ID passed to loadProposal, not read from the slot.
    */
   public int proposalID;
   public byte status;
   public int createBy;
   public long createAt;
   public int updateBy;
   public long updateAt;
   /**
    * Quotation ID written by ProposalStore.setCurrentQuotation at slot offset 25.
    */
   public int currentQuotation;
   public boolean hasAttachment;
   public byte approvalStatus;
   public int approver;
   public long approvalTime;
   public String approvalNote;
   public byte acceptanceStatus;
   public int acceptor;
   public long acceptanceTime;
   public String acceptanceNote;
   public String title;
   public String description;
   public double budgetMin;
   public double budgetMax;
   public String currency;
   public byte paymentMethod;
   public int receiverID;
   public long dueTime;
   public String supplier;
   public String group;
   public String project;
   public String department;
   public String office;
}
