/*
 * Checks whether the given password matches the token account's stored username, answering
 * wrongResult on a mismatch.
 */
package unnamed;

public final class CheckPasswordRequest extends TokenAuthService {
	public long userID;

	public String password;

	@Override
	protected final ApiResponse validateToken(long userID) {
		Account account = accountTable.getAccount(userID);
		if (account == null || account.username == null)
			return notExistResult;
		return accountStore.findAccount(account.username, password) != null ? successResult : wrongResult;
	}
}
