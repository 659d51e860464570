/*
 * Checks the submitted owner password against the configured one and, on a match, issues a 12-hour
 * owner token with the main system settings. The token is returned under token-owner, the
 * parameter name EmployeeTokenHandler checks on later requests. A mismatch, or a null on either
 * side, returns invalidResult.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;

public class OwnerLoginHandler extends BaseService {

    public String ownerPassword;

    @Override
    public final void initDefaults(Request parameters) {
        ownerPassword = "";
    }

    @Override
    public final Object execute(Request request) {
        if(!passwordMatches(systemConfig.OwnerPassword, ownerPassword)){
            return invalidResult;
        }
        // create token (12 hours = 43200000)
        String token = AdminHandler.tokenCodec.createToken(12 * 3600L * 1000L);

        // response
        HashMap map = new HashMap();
        map.put("token-owner", token);
        map.put("versionChat", ChatVersion.getInstance().getVersion());
        map.put("public-domain", systemConfig.publicDomain);
        map.put("private-domain", systemConfig.privateDomain);
        map.put("country-code", systemConfig.countryCode);
        map.put("currency-code", systemConfig.currencyCode);
        map.put("language-default", systemConfig.languageDefault);
        map.put("time-format", systemConfig.timeFormat);
        map.put("time-zone", TimeUtil.getTimeZone());
        map.put("accountingPeriodClosingTime", systemConfig.accountingPeriodClosingTime);
        map.put("alert", TimeUtil.getAlert());
        // Reports the private server's limit only.
        map.put("MaxHttpBody", systemConfig.privateMaxHttpBody);
        ApiResponse response = new ApiResponse(1);
        response.data = map;

        return response;
    }

    /**
     * Returns false if either side is null; otherwise compares UTF-8 bytes with
     * MessageDigest.isEqual, whose running time does not depend on where the bytes first differ.
     */
    private static boolean passwordMatches(String expected, String given) {
        if (expected == null || given == null) {
            return false;
        }
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                given.getBytes(StandardCharsets.UTF_8));
    }

}
