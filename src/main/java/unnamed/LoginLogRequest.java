/*
 * Records the login IP bytes, login type and current server time on the token account, answering
 * outOfSizeResult when the update fails.
 */
package unnamed;

public final class LoginLogRequest extends TokenAuthService {
	public long userID;
	public byte[] loginIP;

	public int loginType;

	@Override
	protected final ApiResponse validateToken(long userID) {
		return accountTable.update(userID, account -> {
			account.loginIP = loginIP;
			account.loginType = loginType;
			// The timestamp comes from the server clock in epoch milliseconds, not from the
			// client.
			account.loginTime = System.currentTimeMillis();
		}) ? successResult : outOfSizeResult;
	}
}
