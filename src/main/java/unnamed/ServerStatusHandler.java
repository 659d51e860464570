package unnamed;

/** The snapshots of the server that ServerMonitor collects, oldest first. */
public final class ServerStatusHandler extends BaseService {

    @Override
    public final Object execute(Request request) {
        return new ApiResponse(1, null, ServerInfoHandler.serverMonitor.history);
    }
}
