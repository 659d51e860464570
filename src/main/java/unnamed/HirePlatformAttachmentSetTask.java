package unnamed;

/** Sets a hire platform's attachment to the uploaded file; an empty upload removes it. */
public class HirePlatformAttachmentSetTask extends SecondaryTask {
    public int campaignID;
    public int hirePlatformID;
    public byte[] fileContent;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (!isPlatform(this.campaignID, this.hirePlatformID)) {
            return outOfSizeResult;
        }
        hirePlatformStore.setHasAttachment(this.campaignID, this.hirePlatformID,
                saveFile(sharedConfig.platformFilePath(this.campaignID, this.hirePlatformID), this.fileContent));
        return successResult;
    }
}
