/*
 * Reads the uploaded bytes as UTF-8 JSON into a WorkSchedule array, swaps it in for the store's
 * schedules and saves. Empty, unparsable or null input returns the invalid result and leaves the
 * store as it was.
 */
package unnamed;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/** Replaces the shift templates with an uploaded templates file. */
public class ShiftUploadHandler extends ShiftSaveHandler {
    public byte[] fileContent;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.fileContent == null || this.fileContent.length == 0) {
            return ShiftUploadHandler.invalidResult;
        }
        final WorkSchedule[] schedules;
        try {
            schedules = new Gson().fromJson(new String(this.fileContent, StandardCharsets.UTF_8), WorkSchedule[].class);
        } catch (final RuntimeException e) {
            return ShiftUploadHandler.invalidResult;
        }
        // Gson yields null for the JSON literal null, and this check keeps a null array out of the
        // store.
        if (schedules == null) {
            return ShiftUploadHandler.invalidResult;
        }
        ShiftUploadHandler.shiftStore.schedules = schedules;
        ShiftUploadHandler.shiftStore.save();
        return ShiftUploadHandler.successResult;
    }
}
