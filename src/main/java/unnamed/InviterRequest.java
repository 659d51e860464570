/*
 * Records inviterID on the token account, but only when an account with that ID exists in
 * accountTable.
 */
package unnamed;

public final class InviterRequest extends TokenAuthService {
	public long userID, inviterID;

	@Override
	protected final ApiResponse validateToken(long userID) {
		if (accountTable.getAccount(inviterID) == null)
			return notExistResult;
		return accountTable.update(userID, account -> account.inviterID = inviterID) ? successResult : outOfSizeResult;
	}
}
