/*
 * Returns the File for an archive page, whose path is the archive directory with the page number
 * and ".html" appended directly.
 */
package unnamed;

import java.io.File;

public final class ArchivePageFileCommand extends AppCommand {

    public int page;

    @Override
    public final Object execute(Request q) {
        return new File(context.getArchiveDir() + page + ".html");
    }
}
