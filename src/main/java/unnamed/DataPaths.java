package unnamed;

/**
 * The folders and files of the data folder that the company pages, the contact form and the file
 * getters use; each folder is made when first named.
 */
public final class DataPaths {
    /** The chat's files, by message id: the chat folder, with its trailing slash. */
    public static String baseDir;

    /** A folder of the data folder, with its trailing slash. */
    public static String folder(String name) {
        String path = AppConfig.getInstance().getDataPath() + "/" + name + "/";
        AppConfig.ensureDirectory(path);
        return path;
    }

    public String cacheDirectory() {
        return folder("cache");
    }

    public String chatDirectory() {
        return folder("chat");
    }

    public String dataDirectory() {
        return folder("data");
    }

    public String imageDirectory() {
        return folder("image");
    }

    public String tempDirectory() {
        return folder("temp");
    }

    /** The contact form's rows ("data") and their files (by row index). */
    public String rowDirectory() {
        return folder("contact");
    }

    public String pageDirectory() {
        return folder("page");
    }

    public String pageJsonDirectory() {
        return folder("page-json");
    }

    /** The file of a company page, by the path the public server serves it at. */
    public String webPath(String path) {
        int slash = path.lastIndexOf('/');
        return folder("web" + (slash < 0 ? "" : "/" + path.substring(0, slash))) + path.substring(slash + 1);
    }

    public String indexFilePath() {
        return indexPath();
    }

    public String indexPath() {
        return webPath("index.html");
    }

    public String aboutPath() {
        return webPath("about/index.html");
    }

    public String contactPath() {
        return webPath("contact/index.html");
    }

    public String investorRelationsPath() {
        return webPath("investor-relations/index.html");
    }

    public String newsPressPath() {
        return webPath("news-press/index.html");
    }
}
