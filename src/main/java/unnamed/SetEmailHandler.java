/*
 * Stores email on the token user's account as given; a failed update answers outOfSizeResult.
 */
package unnamed;

public final class SetEmailHandler extends TokenAuthService {
	public long userID;

	public String email;

	@Override
	protected final ApiResponse validateToken(long userID) {
		return accountTable.update(userID, account -> account.email = email) ? successResult : outOfSizeResult;
	}
}
