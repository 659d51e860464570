package unnamed;

/** The owner writes a company page: the request body is the page; an empty one removes it. */
public abstract class PageWriterBase extends AdminHandler {
    public static final DataPaths pagePaths = PathRequestBase.dataPaths;

    public byte[] fileData;

    public abstract ApiResponse write();

    @Override
    public final ApiResponse apply() {
        return write();
    }
}
