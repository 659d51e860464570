/*
 * Deletes one coordinate by index: under the restrictions lock it builds an array one shorter and
 * passes it to saveCoordinates.
 */
package unnamed;

/** Removes the place at index of the check-in coordinate list. */
public class CheckinCoordinateRemoveHandler extends ShiftSaveHandler {
    public int index;

    @Override
    public final Object execute(final Session session, final Request request) {
        synchronized (CheckinCoordinateRemoveHandler.restrictions) {
            final CheckinCoordinate[] old = CheckinCoordinateRemoveHandler.restrictions.allowedCoordinates;
            // The bounds check runs inside the lock, so the index is judged against the array that
            // is actually copied. With 3 entries, index 3 or -1 returns outOfSizeResult.
            if (this.index < 0 || this.index >= old.length) {
                return CheckinCoordinateRemoveHandler.outOfSizeResult;
            }
            final CheckinCoordinate[] coordinates = new CheckinCoordinate[old.length - 1];
            // Copies [0, index), then copies (index, end) shifted down by one. Removing index 1
            // from [a, b, c] gives [a, c].
            System.arraycopy(old, 0, coordinates, 0, this.index);
            System.arraycopy(old, this.index + 1, coordinates, this.index, old.length - this.index - 1);
            CheckinCoordinateRemoveHandler.restrictions.saveCoordinates(coordinates);
        }
        return CheckinCoordinateRemoveHandler.successResult;
    }
}
