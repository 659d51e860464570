/*
 * Stores nickname on the token user's account as given; a failed update answers outOfSizeResult.
 */
package unnamed;

public final class SetNicknameHandler extends TokenAuthService {
	public long userID;

	public String nickname;

	@Override
	protected final ApiResponse validateToken(long userID) {
		return accountTable.update(userID, account -> account.nickname = nickname) ? successResult : outOfSizeResult;
	}
}
