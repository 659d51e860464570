package unnamed;

public class ReceivableDetailWithPassword extends PasswordProtectedRequest {

    public int receivableID;
    public String password;

    @Override
    public final Object execute(final Request request) {

        final byte flags = receivableTable.getFlags(receivableID);
        if ((flags & 0x01) != 1) {

            return permissionDeniedResult;
        }

        final String savedPassword = receivableTable.getPassword(receivableID);

        if (isBlank(password)) {

            if (!isBlank(savedPassword)) {

                return unauthorizedResult;
            }

        } else if (!password.equals(savedPassword)) {

            return unauthorizedResult;
        }

        final ContractRecord receivable = receivableTable.getContract(receivableID);
        receivable.accessPassword = null;

        final ApiResponse response = new ApiResponse(1);
        response.data = receivable;

        return response;
    }
}
