/*
 * One hiring channel of a campaign, stored as an 87-byte record in the campaign's platform file
 * with its ID being the record index; its texts are stored as nameCodec IDs.
 */
package unnamed;

public class HirePlatform {

    public static StringStore nameCodec;

    // constant
    private static int
    RECORD_SIZE = 87,
    OFFSET_PLATFORM_ID = 13,
    OFFSET_STATUS = 17,
    OFFSET_NAME = 30,
    OFFSET_ATTACH = 62,
    OFFSET_DETAIL = 63;

    // data
    public int campaignID;
    public int hirePlatformID;
    public byte status;
    public int createBy;
    public long createAt;
    /**
     * Stored at offset 13, where incrementPlatformCount adds one per CV.
     */
    public int totalCV;
    public byte approvingStatus;
    public int approvingEmployee;
    public long approvingTime;
    public String platformName;
    public String platformUrl;
    public String description;
    public double cost;
    public boolean hasAttachment;
    public long timeBegin;
    public long timeEnd;
    public String urlDetail;

}
