package unnamed;

public abstract class ProposalBase extends AcceptanceRequestBase {
    public static ProposalStore proposalStore;
    public static QuotationStore quotationStore;

    @Override
    public long[] getLockIds() {
        return Codec.proposalLockIds;
    }
}
