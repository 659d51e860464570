/*
 * Base for proposal tasks: shared static proposal and quotation stores, proposal lock IDs.
 */
package unnamed;

public abstract class ProposalBase extends AcceptanceRequestBase {
    public static ProposalStore proposalStore;
    public static QuotationStore quotationStore;

    @Override
    public long[] allowedEmployeeIds() {
        return Codec.proposalLockIds;
    }
}
