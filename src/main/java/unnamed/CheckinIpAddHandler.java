/*
 * Adds an address to the shared check-in list. It checks the format, trims the text, rejects a
 * duplicate, and then saves a copy of the record array one longer, all under the restrictions
 * lock.
 */
package unnamed;

import java.util.Arrays;

/** Adds an address that check-ins may come from, written as the check-in sees it (e.g. 203.0.113.7). */
public class CheckinIpAddHandler extends ShiftSaveHandler {
    public String ip;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!isIpLiteral(this.ip)) {
            return CheckinIpAddHandler.invalidResult;
        }
        final CheckinIpRecord record = new CheckinIpRecord();
        // The trimmed form is what gets both the duplicate check and the saved record.
        record.ip = this.ip.trim();
        synchronized (CheckinIpAddHandler.restrictions) {
            // The duplicate check reads allowedIps, not the record array, and runs inside the lock
            // so two adds of one address can't both pass.
            if (CheckinIpAddHandler.restrictions.allowedIps.contains(record.ip)) {
                return CheckinIpAddHandler.existedResult;
            }
            final CheckinIpRecord[] old = CheckinIpAddHandler.restrictions.allowedIpRecords;
            final CheckinIpRecord[] records = Arrays.copyOf(old, old.length + 1);
            records[old.length] = record;
            CheckinIpAddHandler.restrictions.saveIpRecords(records);
        }
        return CheckinIpAddHandler.successResult;
    }

    static boolean isIpLiteral(final String ip) {
        return ip != null && ip.trim().matches("[0-9A-Fa-f.:]+") && (ip.contains(".") || ip.contains(":"));
    }

    @Override
    public final void initDefaults(final Request request) {
        this.ip = "203.0.113.7";
    }
}
