package unnamed;

/** Logs in with a Facebook access token, which the Graph API's "me" (facebookTokenInfoUrl) names the owner of. */
public class LoginFacebookHandler extends ServiceLoginHandler {
    public String token;

    @Override
    protected String signedInID() {
        return whoseToken(systemConfig.facebookTokenInfoUrl, token, "id");
    }

    @Override
    protected GoogleStore store() {
        return facebookStore;
    }
}
