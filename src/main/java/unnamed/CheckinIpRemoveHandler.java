/*
 * Deletes one address by index: under the restrictions lock it builds an array one shorter and
 * passes it to saveIpRecords.
 */
package unnamed;

/** Removes the address at index of the check-in IP list. */
public class CheckinIpRemoveHandler extends ShiftSaveHandler {
    public int index;

    @Override
    public final Object execute(final Session session, final Request request) {
        synchronized (CheckinIpRemoveHandler.restrictions) {
            final CheckinIpRecord[] old = CheckinIpRemoveHandler.restrictions.allowedIpRecords;
            if (this.index < 0 || this.index >= old.length) {
                return CheckinIpRemoveHandler.outOfSizeResult;
            }
            final CheckinIpRecord[] records = new CheckinIpRecord[old.length - 1];
            // Copies the part before index, then copies the part after it shifted down by one.
            // Removing index 0 from [a, b] gives [b].
            System.arraycopy(old, 0, records, 0, this.index);
            System.arraycopy(old, this.index + 1, records, this.index, old.length - this.index - 1);
            CheckinIpRemoveHandler.restrictions.saveIpRecords(records);
        }
        return CheckinIpRemoveHandler.successResult;
    }
}
