package unnamed;

/** A request that needs no token, served with the shared context. */
public abstract class AppCommand extends BaseService {
    public static AppContext context;
}
