package unnamed;

/** Logs in with the username and password of a system account (api/user/create). */
public class LoginSystemAccountHandler extends BaseService {
    public String username;
    public String password;

    @Override
    public final Object execute(Request request) {
        Account account = accountStore.findAccount(username, password);
        if (account == null)
            return wrongResult;
        ApiResponse apiResponse = new ApiResponse(1);
        apiResponse.message = TokenAuthService.tokenCodec.encode(account.userID);
        apiResponse.data = account;
        return apiResponse;
    }
}
