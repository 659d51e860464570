/*
 * Returns a File for the configured template path, leaving delivery of its bytes to the caller.
 */
package unnamed;

import java.io.File;

/** The shift templates file (schedule_template.json). */
public class ShiftDownloadHandler extends ShiftListHandler {
    @Override
    public final Object execute(final Session session, final Request request) {
        return new File(ShiftDownloadHandler.paths.scheduleTemplatePath());
    }
}
