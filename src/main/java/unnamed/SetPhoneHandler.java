/*
 * Stores phone on the token user's account as given; a failed update answers outOfSizeResult.
 */
package unnamed;

public final class SetPhoneHandler extends TokenAuthService {
	public String phone;

	@Override
	protected final ApiResponse validateToken(long userID) {
		return accountTable.update(userID, account -> account.phone = phone) ? successResult : outOfSizeResult;
	}
}
