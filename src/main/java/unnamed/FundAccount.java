/*
 * Base fund account serialized to JSON by FundAccountStore; accountType, default 1, selects which
 * class is rebuilt on reading.
 */
package unnamed;

public class FundAccount {
    private static byte TYPE_1 = 1, TYPE_2 = 2, TYPE_3 = 3, TYPE_5 = 5;

    public byte accountType = TYPE_1;
    public byte status;
    public boolean hasAttachment;
    public int fundAccountID;
    public String name;
    public short sorting;
    public byte cashFlowType;
    public String purpose;
    public double money;

    public int keeperID;

}
