package unnamed;

/** Logs in with an Apple identity token, whose subject the Apple sign-in service (appleTokenInfoUrl) gives. */
public class LoginAppleHandler extends ServiceLoginHandler {
    public String token;

    @Override
    protected String signedInID() {
        return whoseToken(systemConfig.appleTokenInfoUrl, token, "sub");
    }

    @Override
    protected GoogleStore store() {
        return appleStore;
    }
}
