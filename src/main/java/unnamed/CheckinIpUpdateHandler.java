/*
 * Replaces the address at one index: it checks and trims the new text, confirms the index under
 * the restrictions lock, rejects a duplicate held elsewhere, then saves a cloned array.
 */
package unnamed;

/** Replaces the address at index of the check-in IP list. */
public class CheckinIpUpdateHandler extends ShiftSaveHandler {
    public int index;
    public String ip;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!CheckinIpAddHandler.isIpLiteral(this.ip)) {
            return CheckinIpUpdateHandler.invalidResult;
        }
        final CheckinIpRecord record = new CheckinIpRecord();
        record.ip = this.ip.trim();
        synchronized (CheckinIpUpdateHandler.restrictions) {
            final CheckinIpRecord[] old = CheckinIpUpdateHandler.restrictions.allowedIpRecords;
            if (this.index < 0 || this.index >= old.length) {
                return CheckinIpUpdateHandler.outOfSizeResult;
            }
            // The entry being replaced is skipped, so saving the same address at its own index
            // succeeds. Null entries are skipped too. With [a, b], setting index 0 to b returns
            // existedResult.
            for (int i = 0; i < old.length; i++) {
                if (i != this.index && old[i] != null && record.ip.equals(old[i].ip)) {
                    return CheckinIpUpdateHandler.existedResult;
                }
            }
            // Cloning keeps the held array untouched until saveIpRecords takes the new one.
            final CheckinIpRecord[] records = old.clone();
            records[this.index] = record;
            CheckinIpUpdateHandler.restrictions.saveIpRecords(records);
        }
        return CheckinIpUpdateHandler.successResult;
    }
}
