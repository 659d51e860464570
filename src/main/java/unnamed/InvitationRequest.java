/*
 * Stores the invitation value on the token account, answering outOfSizeResult when the update
 * fails.
 */
package unnamed;

public final class InvitationRequest extends TokenAuthService {
	public long userID;

	public int invitation;

	@Override
	protected final ApiResponse validateToken(long userID) {
		return accountTable.update(userID, account -> account.invitation = invitation) ? successResult : outOfSizeResult;
	}
}
