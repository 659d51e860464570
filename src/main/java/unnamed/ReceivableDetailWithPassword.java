/*
 * Returns a receivable's full record, with its password cleared, when bit 0x01 of its access level
 * is set and the supplied password matches the stored one. IDs outside 1 to countPages() minus 1
 * give invalidResult.
 */
package unnamed;

public class ReceivableDetailWithPassword extends PasswordProtectedRequest {

    public int receivableID;
    public String password;

    @Override
    public final Object execute(final Request request) {
        if (receivableID <= 0 || receivableID >= receivableStore.countPages()) return invalidResult;

        final byte flags = receivableStore.getAccessLevel(receivableID);
        if ((flags & 0x01) != 1) {

            return permissionDeniedResult;
        }

        final String savedPassword = receivableStore.getAccessPassword(receivableID);

        // A blank password passes only when the stored one is blank too; otherwise the two must be
        // equal.
        if (isBlank(password)) {

            if (!isBlank(savedPassword)) {

                return unauthorizedResult;
            }

        } else if (!password.equals(savedPassword)) {

            return unauthorizedResult;
        }

        final ContractRecord receivable = receivableStore.loadReceivable(receivableID);
        receivable.accessPassword = null;

        final ApiResponse response = new ApiResponse(1);
        response.data = receivable;

        return response;
    }
}
