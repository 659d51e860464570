/*
 * Stand-in for the sign-in services of Google, Facebook and Apple, which the user logins
 * (api/user/login-google, -facebook, -apple) ask whose a token is. Not part of the server: run it
 * with `java stubs/SignInStub.java [port]` (it prints its port first) and set googleTokenInfoUrl,
 * facebookTokenInfoUrl and appleTokenInfoUrl in config.json to the addresses below.
 *
 *   GET /<service>/sign-in?user=NAME       signs NAME in; answers a new token (text)
 *   GET /google/tokeninfo?id_token=TOKEN   {"sub":NAME}, as Google's token-info service answers
 *   GET /facebook/me?access_token=TOKEN    {"id":NAME}, as Facebook's Graph API answers
 *   GET /apple/token?id_token=TOKEN        {"sub":NAME}, the subject of an Apple identity token
 * A token it didn't give out gets 400 {"error":"invalid_token"}.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SignInStub {
    /** Each service's token-info path, token parameter and answer field. */
    private static final Map<String, String[]> services = Map.of(
            "google", new String[] {"tokeninfo", "id_token", "sub"},
            "facebook", new String[] {"me", "access_token", "id"},
            "apple", new String[] {"token", "id_token", "sub"});
    /** "service/token" to the name signed in. */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 0), 0);
        server.createContext("/", SignInStub::serve);
        server.start();
        System.out.println(server.getAddress().getPort());
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String[] service = path.length == 3 ? services.get(path[1]) : null;
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&"))
            query.put(pair.replaceFirst("=.*", ""), URLDecoder.decode(pair.replaceFirst("^[^=]*=?", ""), StandardCharsets.UTF_8));
        int code = 400;
        String body = "{\"error\":\"invalid_token\"}";
        if (service != null && path[2].equals("sign-in") && query.containsKey("user")) {
            code = 200;
            body = UUID.randomUUID().toString();
            tokens.put(path[1] + "/" + body, query.get("user"));
        } else if (service != null && path[2].equals(service[0])) {
            String name = tokens.get(path[1] + "/" + query.get(service[1]));
            if (name != null) {
                code = 200;
                body = "{\"" + service[2] + "\":\"" + name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
