package unnamed;

/** The type of BaseService.serverInfoStore, which no file reads. */
public final class ServerInfoStore {
}
