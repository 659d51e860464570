package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The settings of the server, kept as JSON in config.json of the data folder. Every data path the
 * code names (pathDatabase, getDataPath(), getDataDirectory(), getRootPath()) is that folder.
 */
public final class AppConfig {
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private static AppConfig instance;

    public transient String pathDatabase;
    public String OwnerPassword;
    public String publicDomain;
    public String privateDomain;
    public String countryCode;
    public String currencyCode;
    public int languageDefault;
    public int timeFormat;
    public boolean viewChat;
    public long accountingPeriodClosingTime;
    public int privateMaxHttpBody = 10 * 1024 * 1024;
    public int publicMaxHttpBody = 10 * 1024 * 1024;
    public GmailSender[] listGmailSender;
    /** The notice that logins show the caller, if any. */
    public String alert;
    /** The password with which an office device commits the office's public address. */
    public String officePassword;
    /** The address to which the user sign-in appends a token to ask the service whose it is. */
    public String googleTokenInfoUrl, facebookTokenInfoUrl, appleTokenInfoUrl;

    /** Loads the config file of the data folder, or makes a new one. */
    public static synchronized AppConfig load(String dataFolder) {
        ensureDirectory(dataFolder);
        File file = new File(dataFolder, "config.json");
        AppConfig config = null;
        try {
            if (file.exists())
                config = gson.fromJson(Files.readString(file.toPath(), StandardCharsets.UTF_8), AppConfig.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        if (config == null)
            config = new AppConfig();
        config.pathDatabase = dataFolder;
        instance = config;
        config.save();
        return config;
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public static AppConfig getSystemConfig() {
        return instance;
    }

    public String getDataPath() {
        return pathDatabase;
    }

    public String getDataDirectory() {
        return pathDatabase;
    }

    public String getRootPath() {
        return pathDatabase;
    }

    public synchronized void save() {
        try {
            Files.writeString(new File(pathDatabase, "config.json").toPath(), gson.toJson(this), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write the config file", e);
        }
    }

    public static void ensureDirectory(String path) {
        new File(path).mkdirs();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
