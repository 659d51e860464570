package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import main.Main;

/** Starts the real server once on a temporary data folder; calls its paths over HTTP. */
final class TestServer {
    static final Path DATA;
    static final String PASSWORD;
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    static {
        try {
            DATA = Files.createTempDirectory("hrm-test");
            Main.start(DATA.toString(), 0, 0);
            PASSWORD = config().get("OwnerPassword").getAsString();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    record Res(int code, String body) {
        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** The data folder's config.json. */
    static JsonObject config() throws Exception {
        return JsonParser.parseString(Files.readString(DATA.resolve("config.json"))).getAsJsonObject();
    }

    /** Calls a path of the private server: GET without a body, POST with one; headers as name, value pairs. */
    static Res call(String path, String body, String... headers) throws Exception {
        return call(Main.privateServer.getPort(), path, body, headers);
    }

    static Res callPublic(String path) throws Exception {
        return call(Main.publicServer.getPort(), path, null);
    }

    static Res call(int port, String path, String body, String... headers) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/" + path));
        for (int i = 0; i < headers.length; i += 2)
            b.header(headers[i], headers[i + 1]);
        b.method(body == null ? "GET" : "POST", body == null
                ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        HttpResponse<String> r = HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString());
        return new Res(r.statusCode(), r.body());
    }

    /** Logs in as owner and returns the token-owner. */
    static String ownerToken() throws Exception {
        return call("api/admin/login", "{\"ownerPassword\":\"" + PASSWORD + "\"}")
                .json().getAsJsonObject("data").get("token-owner").getAsString();
    }
}
