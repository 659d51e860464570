/*
 * Returns the File for a page, whose path is the page directory with the page number and ".html"
 * appended directly.
 */
package unnamed;

import java.io.File;

public final class PageFileCommand extends AppCommand {

    public int page;

    @Override
    public final Object execute(Request q) {
        return new File(context.getPageDir() + page + ".html");
    }
}
