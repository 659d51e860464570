package unnamed;

/** An employee job that receives a file: the request body is the file's content. */
public abstract class AttachmentHandlerBase extends AcceptanceRequestBase {
    public byte[] fileContent;
}
