/*
 * Sets the token account's agency ID to agentID, answering outOfSizeResult when the table update
 * fails.
 */
package unnamed;

public final class AgentRequest extends TokenAuthService {
	public long userID;

	public int agentID;

	@Override
	protected final ApiResponse validateToken(long userID) {
		return accountTable.update(userID, account -> account.agencyID = agentID) ? successResult : outOfSizeResult;
	}
}
