/*
 * Maps each company page name to a FileDataSourceA over its file under the page web path, and
 * registers that mapping with the public server. serveWritten does this at start for the pages
 * whose file exists, and each write method registers its one page.
 */
package unnamed;

import java.io.File;

import main.Main;

/** A company page that the public server serves, at its path, from its file. */
public final class PageFiles {
    /**
     * The index order is fixed: writeIndex serves pages[0], and so on through writeNewsPress,
     * which serves pages[4].
     */
    private static final String[] pages = {"index.html", "about/index.html", "contact/index.html",
            "investor-relations/index.html", "news-press/index.html"};

    private final String file;

    private PageFiles(String file) {
        this.file = file;
    }

    public String path() {
        return file;
    }

    private static void serve(String page) {
        Main.publicServer.register(page, new FileDataSourceA(new PageFiles(PageWriterBase.pagePaths.webPath(page))));
    }

    /** Serves the pages written before the start. */
    public static void serveWritten() {
        // A page with no file at start stays unregistered until its write method runs.
        for (String page : pages)
            if (new File(PageWriterBase.pagePaths.webPath(page)).isFile())
                serve(page);
    }

    public static void writeIndex(byte[] data) {
        serve(pages[0]);
    }

    public static void writeAbout(byte[] data) {
        serve(pages[1]);
    }

    public static void writeContact(byte[] data) {
        serve(pages[2]);
    }

    public static void writeInvestorRelations(byte[] data) {
        serve(pages[3]);
    }

    public static void writeNewsPress(byte[] data) {
        serve(pages[4]);
    }
}
