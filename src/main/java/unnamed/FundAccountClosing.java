/*
 * Plain data holder for a fund account closing: its ids, closing time and balance, a status byte,
 * attachment and document flags, and a note.
 */
package unnamed;

public final class FundAccountClosing {

    // 4
    public int id;
    public int fundAccountID;
    // 8
    public long closingTime;
    public double closingBalance;
    // 1
    public byte status;
    // Boolean
    public boolean hasAttachment;
    public boolean hasDocument;
    // Object
    public String note;
}
