/*
 * Holds Google sign-in settings: client ID and secret, empty by default, plus redirect and request
 * URIs.
 */
package unnamed;

public class GoogleAuthConfig {

    // discovery API
    public String clientID = "";
    public String clientSecret =  "";
    public String authorisedRedirectURIs =  "https://auth.example/GoogleSignIn.html";
    
    // discovery Web
    public String requestUri =  "https://portal.example";

}
