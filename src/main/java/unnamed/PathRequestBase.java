package unnamed;

/** An employee's or the owner's request for a folder or file of the data folder. */
public abstract class PathRequestBase extends EmployeeTokenHandler {
    public static final DataPaths dataPaths = new DataPaths();
}
