/*
 * Creates an account from the request fields and the client's socket address. It answers
 * existedResult when addAccount returns null; otherwise it answers with the account as data and a
 * fresh token for its userID as the message.
 */
package unnamed;

public class UserCreateHandler extends BaseService {
    public String username;
    public String password;
    public int agencyID;
    public long inviterID;

    public int deviceType;

    @Override
    public final Object execute(Request request) {
        Account account;

        // The request is cast to SocketSession to take the peer's raw IP bytes, and deviceType is
        // narrowed to a byte.
        if ((account = accountStore.addAccount(username, password, agencyID, inviterID, (byte) deviceType, ((SocketSession) request).socket.getInetAddress().getAddress())) == null) {
            return existedResult;
        }

        ApiResponse apiResponse = new ApiResponse(1);
        apiResponse.message = TokenAuthService.tokenCodec.encode(account.userID);
        apiResponse.data = account;

        return apiResponse;
    }

    @Override
    public final void initDefaults(Request request) {
        // Sample values only; inviterID and deviceType keep their zero defaults.
        this.username = "tester";
        this.password = "123";
        this.agencyID = 1;
    }
}
