package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * A login by an id that a sign-in service or a device vouches for: it gives a token-user and the
 * id's account, which its first login makes.
 */
public abstract class ServiceLoginHandler extends BaseService {
    private static final HttpClient http = HttpClient.newHttpClient();
    public static GoogleStore facebookStore;
    public static GoogleStore appleStore;
    public static GoogleStore deviceStore;

    public int agencyID;
    public long inviterID;
    public int deviceType;

    /** The id signed in, or null where the sign-in is refused. */
    protected abstract String signedInID();

    protected abstract GoogleStore store();

    @Override
    public final Object execute(Request request) {
        String id = signedInID();
        Account account = id == null ? null : store().lookupAccount(id, agencyID, inviterID, (byte) deviceType, request.socket.getInetAddress().getAddress());
        if (account == null)
            return unauthorizedResult;
        ApiResponse apiResponse = new ApiResponse(1);
        apiResponse.message = TokenAuthService.tokenCodec.encode(account.userID);
        apiResponse.data = account;
        return apiResponse;
    }

    /**
     * Asks the sign-in service whose token this is: url is its setting in config.json, to which the
     * token is appended; the answer is the field idField of its JSON, or null where it refuses.
     */
    protected static String whoseToken(String url, String token, String idField) {
        if (isEmpty(url) || isEmpty(token))
            return null;
        try {
            HttpResponse<String> response = http.send(HttpRequest.newBuilder(URI.create(url + URLEncoder.encode(token, StandardCharsets.UTF_8))).build(),
                    HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200)
                return null;
            JsonElement id = JsonParser.parseString(response.body()).getAsJsonObject().get(idField);
            return id == null ? null : id.getAsString();
        } catch (Exception e) {
            ErrorLogger.log("ServiceLoginHandler", url, e);
            return null;
        }
    }
}
