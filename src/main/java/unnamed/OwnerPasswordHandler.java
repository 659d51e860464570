/*
 * Replaces the owner password in the system config and saves it, but only when oldPassword equals
 * the stored one byte for byte and newPassword is not empty; otherwise the answer is
 * invalidResult.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class OwnerPasswordHandler extends AdminHandler {

    // String
    public String oldPassword;

    // String
    public String newPassword;

    @Override
    public final ApiResponse apply() {
        if(!passwordMatches(systemConfig.OwnerPassword, oldPassword)){
            return invalidResult;
        }
        if(isEmpty(newPassword)){
            return invalidResult;
        }
        systemConfig.OwnerPassword = newPassword;
        systemConfig.save();
        return successResult;
    }

    /**
     * A null on either side never matches; isEqual does not stop at the first differing byte.
     */
    private static boolean passwordMatches(String expected, String given) {
        if (expected == null || given == null) {
            return false;
        }
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                given.getBytes(StandardCharsets.UTF_8));
    }
}
