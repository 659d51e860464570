/*
 * Checks the static site pages an owner writes through the admin API and the public server then
 * serves, the contact form that guests submit and staff list, and the raw file getters on both
 * servers. Guest calls go to the public server port without a token; staff calls send an employee
 * or owner token in a header. Pages live on disk: PageFiles.serveWritten registers what was
 * written, and writing an empty body deletes the page file.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import java.nio.file.Files;
import java.nio.file.Path;
import main.Main;
import org.junit.jupiter.api.Test;

class PagesTest {
    /**
     * Unauthenticated call to the public server.
     */
    private static TestServer.Res guest(String path, String body) throws Exception {
        return TestServer.call(Main.publicServer.getPort(), path, body);
    }

    @Test
    void ownerWritesPagesThatThePublicServerServes() throws Exception {
        String owner = TestServer.ownerToken();
        // With no token header the admin endpoint answers "Token is null"; a forged owner token
        // gets status -99 instead.
        assertEquals("Token is null", TestServer.call("api/admin/page/about", "<p>x</p>").json().get("message").getAsString());
        assertEquals(-99, TestServer.call("api/admin/page/about", "<p>x</p>", "token-owner", "forged").json().get("status").getAsInt());
        // Each admin page name maps to its public path: "index" to the site root's index.html,
        // every other name to a folder of the same name holding index.html.
        String[][] pages = {{"index", "index.html"}, {"about", "about/index.html"}, {"contact", "contact/index.html"},
                {"investor-relations", "investor-relations/index.html"}, {"news-press", "news-press/index.html"}};
        for (String[] p : pages) {
            assertEquals(1, TestServer.call("api/admin/page/" + p[0], "<h1>" + p[0] + "</h1>", "token-owner", owner).json().get("status").getAsInt());
            assertEquals("<h1>" + p[0] + "</h1>", TestServer.callPublic(p[1]).body());
        }
        // Writing the same page again replaces its content.
        TestServer.call("api/admin/page/about", "<h1>About us</h1>", "token-owner", owner);
        assertEquals("<h1>About us</h1>", TestServer.callPublic("about/index.html").body());

        // a restart serves the pages already written
        Main.publicServer.unregister("news-press/index.html");
        assertEquals(404, TestServer.callPublic("news-press/index.html").code());
        // Re-registers the public routes from the page files on disk, so news-press comes back
        // with the content written in the loop.
        PageFiles.serveWritten();
        assertEquals("<h1>news-press</h1>", TestServer.callPublic("news-press/index.html").body());

        // an empty page is removed
        TestServer.call("api/admin/page/contact", "", "token-owner", owner);
        assertEquals(404, TestServer.callPublic("contact/index.html").code());
        // The file itself is gone, which is why serveWritten below cannot restore the route.
        assertFalse(Files.exists(Path.of(PageWriterBase.pagePaths.contactPath())));
        PageFiles.serveWritten();
        assertEquals(404, TestServer.callPublic("contact/index.html").code());
    }

    @Test
    void contactMessagesAreSavedAndListed() throws Exception {
        String staff = EmployeeTest.login(name("pagesStaff"));
        assertEquals(1, guest("api/contact/save", "{\"name\":\"Ann\",\"email\":\"ann@x.org\",\"phone\":\"12\",\"title\":\"Hi\"}").json().get("status").getAsInt());
        // Here name and title come from the query string, and the raw body is stored as the
        // message's file, read back later with api/contact/file.
        assertEquals(1, guest("api/contact/save?name=Bob&title=Quote", "the quote request").json().get("status").getAsInt());
        guest("api/contact/save", "{\"name\":\"Cy\"}");
        // A 250-character name is refused with "Out of size" and not stored: the newest row listed
        // is still Cy.
        assertEquals("Out of size", guest("api/contact/save", "{\"name\":\"" + "x".repeat(250) + "\"}").json().get("message").getAsString());
        assertEquals("Token is null", TestServer.call("api/contact/list", null).json().get("message").getAsString());

        // The list is newest first: Cy, then Bob, then Ann.
        JsonArray rows = TestServer.call("api/contact/list", null, "token-employee", staff).json().getAsJsonArray("data");
        assertEquals("Cy", rows.get(0).getAsJsonObject().get("name").getAsString());
        var bob = rows.get(1).getAsJsonObject();
        var ann = rows.get(2).getAsJsonObject();
        assertEquals("Bob", bob.get("name").getAsString());
        assertEquals("Quote", bob.get("title").getAsString());
        assertEquals("ann@x.org", ann.get("email").getAsString());
        assertEquals("12", ann.get("phone").getAsString());
        long bobRow = bob.get("rowIndex").getAsLong();
        // Row indexes rise by one per saved message, so Ann, saved just before Bob, has bobRow -
        // 1.
        assertEquals(bobRow - 1, ann.get("rowIndex").getAsLong());

        // from a given row down to the first
        JsonArray from = TestServer.call("api/contact/list?rowID=" + bobRow, null, "token-owner", TestServer.ownerToken()).json().getAsJsonArray("data");
        // Listing from bobRow down to row 0 returns bobRow + 1 rows, which shows row indexes start
        // at 0.
        assertEquals(bobRow + 1, from.size());
        assertEquals("Bob", from.get(0).getAsJsonObject().get("name").getAsString());

        assertEquals("the quote request", TestServer.call("api/contact/file?rowID=" + bobRow, null).body());
        // Ann's message had a JSON body and no file, so her row answers 404.
        assertEquals(404, TestServer.call("api/contact/file?rowID=" + (bobRow - 1), null).code());
    }

    @Test
    void fileGettersServeTheDataFiles() throws Exception {
        DataPaths paths = PathRequestBase.dataPaths;
        // The attachment path is used as a prefix: the id is appended directly, so id=7 reads this
        // file.
        Files.writeString(Path.of(AppCommand.context.attachmentPath + 7), "attachment 7");
        Files.writeString(Path.of(AppCommand.context.getPageDir() + "3.html"), "page 3");
        Files.writeString(Path.of(AppCommand.context.getArchiveDir() + "3.html"), "archived 3");
        Files.writeString(Path.of(paths.pageDirectory() + "4.json"), "{\"page\":4}");
        Files.writeString(Path.of(paths.pageJsonDirectory() + "4.json"), "{\"json\":4}");
        Files.writeString(Path.of(paths.imageDirectory() + "logo.png"), "png");
        Files.writeString(Path.of(paths.imageDirectory() + "icon.png"), "png");

        assertEquals("attachment 7", guest("api/web/attachment?id=7", null).body());
        assertEquals(404, guest("api/web/attachment?id=8", null).code());
        assertEquals("page 3", guest("api/web/page?page=3", null).body());
        assertEquals("archived 3", guest("api/web/archive-page?page=3", null).body());
        assertEquals(404, guest("api/web/archive-page?page=4", null).code());

        String staff = EmployeeTest.login(name("pagesReader"));
        assertEquals("Token is null", TestServer.call("api/files/page?page=4", null).json().get("message").getAsString());
        assertEquals("{\"page\":4}", TestServer.call("api/files/page?page=4", null, "token-employee", staff).body());
        assertEquals("{\"json\":4}", TestServer.call("api/files/page-json?page=4", null, "token-employee", staff).body());
        // The image listing is a JSON array of file names in alphabetical order.
        assertEquals("[\"icon.png\",\"logo.png\"]", TestServer.call("api/files/image", null, "token-employee", staff).body());
        for (String folder : new String[] {"cache", "data", "temp"})
            assertEquals(200, TestServer.call("api/files/" + folder, null, "token-employee", staff).code());
        TestServer.call("api/admin/page/index", "<h1>home</h1>", "token-owner", TestServer.ownerToken());
        // api/files/index returns the home page just written through the admin API.
        assertEquals("<h1>home</h1>", TestServer.call("api/files/index", null, "token-employee", staff).body());
    }

    /**
     * Creates an employee with no permission bits and returns the name, so it can be passed
     * straight to login.
     */
    private static String name(String name) {
        EmployeeTest.employee(name, 0);
        return name;
    }
}
