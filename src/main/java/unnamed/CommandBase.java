package unnamed;

/** A request that carries an uploaded file; the body fills its upload fields. */
public abstract class CommandBase extends BaseService {
    public byte[] content;
    public byte[] data;
    public byte[] fileContent;
}
