/*
 * Stores the status value on the token account, answering outOfSizeResult when the update fails.
 */
package unnamed;

public final class UserStatusRequest extends TokenAuthService {
	public long userID;

	public int status;

	@Override
	protected final ApiResponse validateToken(long userID) {
		return accountTable.update(userID, account -> account.status = status) ? successResult : outOfSizeResult;
	}
}
