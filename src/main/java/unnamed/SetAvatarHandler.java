/*
 * Stores avatarID on the token user's account; a failed update answers outOfSizeResult.
 */
package unnamed;

public final class SetAvatarHandler extends TokenAuthService {
	public long userID;

	public int avatarID;

	@Override
	protected final ApiResponse validateToken(long userID) {
		return accountTable.update(userID, account -> account.avatarID = avatarID) ? successResult : outOfSizeResult;
	}
}
