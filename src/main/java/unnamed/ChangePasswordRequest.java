/*
 * Changes a token account's password after confirming that the account exists and that the old
 * password matches in accountStore.
 */
package unnamed;

public final class ChangePasswordRequest extends TokenAuthService {
	public long userID;

	public String oldPassword, newPassword;

	@Override
	protected final ApiResponse validateToken(long userID) {
		if (isNullOrEmpty(newPassword))
			return invalidResult;
		Account account = accountTable.getAccount(userID);
		if (account == null || account.username == null)
			return notExistResult;
		// A null lookup means the username and old password don't match, so the password is left
		// unchanged.
		if (accountStore.findAccount(account.username, oldPassword) == null)
			return wrongResult;
		return accountStore.setPassword(account.username, newPassword) ? successResult : outOfSizeResult;
	}
}
