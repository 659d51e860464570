/*
 * Lazily created holder of the proposal data directory, root path plus /proposal/, created on
 * first use.
 */
package unnamed;

public final class StorePath {
    public String path = AppConfig.getSystemConfig().getRootPath() + "/proposal/";
    private static StorePath instance = null;

    private StorePath() {
        AppConfig.ensureDirectory(path);
    }

    public static StorePath getInstance() {
        if (instance == null) {
            instance = new StorePath();
        }
        return instance;
    }
}
