package unnamed;

/** Logs in with a Google ID token, which the Google token-info service (googleTokenInfoUrl) names the owner of. */
public class LoginGoogleHandler extends ServiceLoginHandler {
    public String token;

    @Override
    protected String signedInID() {
        return whoseToken(systemConfig.googleTokenInfoUrl, token, "sub");
    }

    @Override
    protected GoogleStore store() {
        return googleStore;
    }
}
