package unnamed;

public final class AgentRequest extends BaseService {
	public long userID;

	public int agentID;

	@Override
	public final Object execute(Request request) {
		throw null;
	}
}
