package unnamed;

/** Holds the SystemConfig once it is made. */
public final class ConfigHolder {
    public static SystemConfig instance;
}
