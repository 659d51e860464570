/*
 * Returns the File for an attachment, whose path is attachmentPath with the numeric id appended
 * directly.
 */
package unnamed;

import java.io.File;

public final class AttachmentFileCommand extends AppCommand {

    public int id;

    @Override
    public final Object execute(Request q) {
        return new File(context.attachmentPath + id);
    }
}
