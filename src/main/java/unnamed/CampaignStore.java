/*
 * Keeps campaigns as fixed 134-byte pages in one data file, a campaign's ID being its page index,
 * and converts each page to and from Campaign objects with text fields stored as StringStore IDs.
 * Every write appends the campaign ID to the version list. Beside the pages it keeps an in-memory
 * list of CampaignSnapshot for campaigns that are active, not negatively approved and still
 * posted. That list changes only when reloadCampaigns runs, so callers that alter status or
 * content call it afterwards. Interview rounds, job questions and scorecard criteria live in
 * per-campaign JSON files that loadCampaign reads.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class CampaignStore extends ServiceRegistry {

    private SiteConfig config;
    /**
     * Receives a campaign's ID on every change, so the same ID can appear many times.
     */
    public IntFileList version;
    private StringStore helper;
    public ArrayList campaigns;


    private static CampaignStore instance = null;


    /**
     * Opens the page file with 134-byte pages before building the snapshot list, since
     * reloadCampaigns relies on countPages and pageSize.
     */
    private CampaignStore(SiteConfig config) {

        this.config = config;
        this.open(134, config.dataDir + "campaign");
        this.setCapacity(134);
        this.version = new IntFileList(config.dataDir + "campaign.version");
        this.version.batchSize = 10000;
        this.helper = StringStore.getInstance();

        this.reloadCampaigns();
    }

    /**
     * Rebuilds the snapshot list from scratch by scanning every page from 1 up to the page count,
     * so page 0 is never listed.
     */
    public final synchronized void reloadCampaigns() {

        ArrayList list = new ArrayList();
        CampaignSnapshot snapshot;
        int campaignID, n;
        ByteReader reader;
        long position;
        byte[] bytes;

        n = (int) countPages();

        // The condition short-circuits. position is assigned only once the status is positive and
        // the expiry lies in the future. The byte at 13 is the approval status, and a negative
        // value there drops the campaign.
        for (campaignID = 1; campaignID < n; campaignID++) {

            // only active campaigns whose posting has not expired yet
            if (getStatus(campaignID) > 0
                    && getPostingExpiryDate(campaignID) > System.currentTimeMillis()
                    && !(readByte((position = (long) campaignID * pageSize) + 13L) < 0)
               ) {

                // The 75 bytes cover offsets 59 through 133, position to onBoardAt: four string
                // IDs (32), needed (4), jobLevel (1), monthExperience (4), gender and
                // employmentType (2), two salaries (16), currency (8) and onBoardAt (8).
                bytes = new byte[75];

                // When this read fails the campaign is simply left out of the list.
                if (readInto(position + 59L, bytes)) {

                    snapshot = new CampaignSnapshot();
                    snapshot.campaignID = campaignID;
                    snapshot.postingExpiryDate = readLong(position + 34L);
                    list.add(snapshot);

                    // Fields are read in exactly the order writeCampaign writes them.
                    reader = new ByteReader(bytes, bytes.length, (byte) 0);
                    snapshot.position = helper.getString(reader.readLong());
                    snapshot.campaignDescription = helper.getString(reader.readLong());
                    snapshot.department = helper.getString(reader.readLong());
                    snapshot.office = helper.getString(reader.readLong());
                    snapshot.needed = reader.readInt();
                    snapshot.jobLevel = reader.readByte();
                    snapshot.monthExperience = reader.readInt();
                    snapshot.gender = reader.readByte();
                    snapshot.employmentType = reader.readByte();
                    snapshot.salaryMin = reader.readDouble();
                    snapshot.salaryMax = reader.readDouble();
                    snapshot.currency = helper.getString(reader.readLong());
                    snapshot.onBoardAt = reader.readLong();
                }
            }
        }

        this.campaigns = list;
    }

    /**
     * Appends a campaign as a new page, its ID being the current page count; for example, it gets
     * 5 when pages 0 to 4 exist. It shares the monitor with reloadCampaigns, so two saves cannot
     * take the same ID.
     */
    public final synchronized int saveCampaign(Campaign campaign) {

        campaign.campaignID = (int) countPages();

        ByteBuffer buffer = ByteBuffer.allocate(13);
        buffer.put((byte) 1);
        buffer.putInt(campaign.createBy);
        buffer.putLong(System.currentTimeMillis());
        buffer.flip();
        // Writing the 13-byte head (status 1, creator, creation time) first extends the file to
        // the new page before writeCampaign fills the approval bytes and the body.
        writeBuffer((long) campaign.campaignID * pageSize, buffer);

        // No posting expiry date is written and reloadCampaigns is not called, so the new campaign
        // does not enter the snapshot list here.
        writeCampaign(campaign);

        AppConfig.ensureDirectory(config.getCampaignPath(campaign.campaignID));

        return campaign.campaignID;
    }

    /**
     * Rewrites the editable body of a page for both new and existing campaigns. It leaves status,
     * creator, dates and counters alone, but clears approval as a side effect.
     */
    public final void writeCampaign(Campaign campaign) {

        // Five zero bytes at 13 clear the approval byte and the approver ID but leave the approval
        // time, so any content edit returns the campaign to approval status 0.
        this.writeBytes((long) campaign.campaignID * pageSize + 13L, new byte[5]);

        this.version.append(campaign.campaignID);

        // The body is 75 bytes, laid out in the order reloadCampaigns and loadCampaign read it;
        // changing the order or a field's width shifts every later offset.
        ByteWriter writer = new ByteWriter(0);
        writer.writeLong(helper.getId(campaign.position));
        writer.writeLong(helper.getId(campaign.campaignDescription));
        writer.writeLong(helper.getId(campaign.department));
        writer.writeLong(helper.getId(campaign.office));
        writer.writeInt(campaign.needed);
        writer.writeByte(campaign.jobLevel);
        writer.writeInt(campaign.monthExperience);
        writer.writeByte(campaign.gender);
        writer.writeByte(campaign.employmentType);
        writer.writeDouble(campaign.salaryMin);
        writer.writeDouble(campaign.salaryMax);
        writer.writeLong(helper.getId(campaign.currency));
        writer.writeLong(campaign.onBoardAt);
        this.writeBytes((long) campaign.campaignID * pageSize + 59L, writer.buffer);
    }

    /**
     * Returns null for an ID outside 1 to countPages() - 1, or when the page cannot be read.
     */
    public final Campaign loadCampaign(int campaignID) {

        Campaign campaign;
        byte[] bytes;
        ByteReader reader;

        if (campaignID <= 0 || countPages() <= campaignID) {

            return null;
        }

        bytes = readBytes((long) campaignID * pageSize, 134);

        if (null == bytes) {

            return null;
        }

        reader = new ByteReader(bytes, bytes.length, (byte) 0);
        campaign = new Campaign();

        // The head is read in page order: status 0, creator 1, creation time 5, approval 13,
        // approver 14, approval time 18, rounds 26, platforms 30, posting expiry 34,
        // job-description flag 42, then the four counters at 43, 47, 51 and 55.
        campaign.status = reader.readByte();
        campaign.createBy = reader.readInt();
        campaign.createAt = reader.readLong();
        campaign.approvingStatus = reader.readByte();
        campaign.approvingEmployee = reader.readInt();
        campaign.approvingTime = reader.readLong();
        campaign.interviewRounds = reader.readInt();
        campaign.hirePlatforms = reader.readInt();
        campaign.postingExpiryDate = reader.readLong();
        campaign.isJobDescription = reader.readBoolean();
        campaign.views = reader.readInt();
        campaign.totalCV = reader.readInt();
        campaign.interviewees = reader.readInt();
        campaign.accepted = reader.readInt();
        campaign.position = helper.getString(reader.readLong());
        campaign.campaignDescription = helper.getString(reader.readLong());
        campaign.department = helper.getString(reader.readLong());
        campaign.office = helper.getString(reader.readLong());
        campaign.needed = reader.readInt();
        campaign.jobLevel = reader.readByte();
        campaign.monthExperience = reader.readInt();
        campaign.gender = reader.readByte();
        campaign.employmentType = reader.readByte();
        campaign.salaryMin = reader.readDouble();
        campaign.salaryMax = reader.readDouble();
        campaign.currency = helper.getString(reader.readLong());
        campaign.onBoardAt = reader.readLong();
        // The ID is not stored in the page; it is the page index itself.
        campaign.campaignID = campaignID;

        // Each JSON file is optional. When it is missing or cannot be parsed, its array stays null
        // and the rest of the campaign is still returned.
        if (new File(config.getRoundsPath(campaignID)).exists()) {

            try {

                campaign.listRound = new Gson().fromJson(
                    new String(Files.readAllBytes(Paths.get(config.getRoundsPath(campaignID)))),
                    InterviewRound[].class
                );
            }

            catch (Exception e) {

                e.printStackTrace();
            }
        }

        if (new File(config.getQuestionsPath(campaignID)).exists()) {

            try {

                campaign.listJobQuestion = new Gson().fromJson(
                    new String(Files.readAllBytes(Paths.get(config.getQuestionsPath(campaignID)))),
                    JobQuestion[].class
                );
            }

            catch (Exception e) {

                e.printStackTrace();
            }
        }

        if (new File(config.getScorecardPath(campaignID)).exists()) {

            try {

                campaign.listScorecardCriteria = new Gson().fromJson(
                    new String(Files.readAllBytes(Paths.get(config.getScorecardPath(campaignID)))),
                    JobQuestion[].class
                );
            }

            catch (Exception e) {

                e.printStackTrace();
            }
        }

        return campaign;
    }

    /**
     * Writes only the status byte at 0 and does not rebuild the snapshot list; UpdateStatusTask
     * calls reloadCampaigns itself afterwards.
     */
    public final void setStatus(int campaignID, byte status) {

        this.writeByte((long) campaignID * pageSize, status);

        this.version.append(campaignID);
    }

    public final byte getStatus(int campaignID) {

        return readByte((long) campaignID * pageSize);
    }

    /**
     * Writes 13 bytes at 13: the approval byte, the approver and the current time.
     */
    public final void setApproval(int campaignID, byte status, int employeeID) {

        ByteBuffer buffer = ByteBuffer.allocate(13);
        buffer.put(status);
        buffer.putInt(employeeID);
        buffer.putLong(System.currentTimeMillis());
        buffer.flip();
        writeBuffer((long) campaignID * pageSize + 13L, buffer);

        this.version.append(campaignID);
    }

    /**
     * Each setter below writes one head field at its fixed offset and appends the ID to version;
     * none of them refreshes the snapshot list.
     */
    public final void setInterviewRounds(int campaignID, int interviewRounds) {

        this.version.append(campaignID);

        this.writeInt((long) campaignID * pageSize + 26L, interviewRounds);
    }

    public final void setHirePlatforms(int campaignID, int hirePlatforms) {

        this.version.append(campaignID);

        this.writeInt((long) campaignID * pageSize + 30L, hirePlatforms);
    }

    public final void setIsJobDescription(int campaignID, boolean isJobDescription) {

        this.version.append(campaignID);

        this.writeBoolean((long) campaignID * pageSize + 42L, isJobDescription);
    }

    public final void setTotalCV(int campaignID, int totalCV) {

        this.version.append(campaignID);

        this.writeInt((long) campaignID * pageSize + 47L, totalCV);
    }

    public final long getPostingExpiryDate(int campaignID) {

        return this.readLong((long) campaignID * pageSize + 34L);
    }

    /**
     * A new expiry reaches the snapshot list only after reloadCampaigns runs, although
     * displayedCampaigns already hides snapshots whose stored expiry has passed.
     */
    public final void setPostingExpiryDate(int campaignID, long date) {

        this.version.append(campaignID);

        this.writeLong((long) campaignID * pageSize + 34L, date);
    }

    public final void incrementViews(int campaignID) {

        this.version.append(campaignID);

        this.incrementInt((long) campaignID * pageSize + 43L);
    }

    /**
     * The snapshots whose posting is still open now, as the careers web lists them.
     */
    public final List<CampaignSnapshot> displayedCampaigns() {

        // The list was filtered at reload time, so postings that have expired since then are
        // filtered out again against the current time.
        long now = System.currentTimeMillis();

        return ((ArrayList<CampaignSnapshot>) campaigns).stream().filter(s -> s.postingExpiryDate > now).toList();
    }

    public final boolean isDisplayed(int campaignID) {

        return displayedCampaigns().stream().anyMatch(s -> s.campaignID == campaignID);
    }

    /**
     * Builds the store from SiteConfig.getInstance() on the first call, which also builds the
     * snapshot list, and returns that same instance afterwards.
     */
    public static final CampaignStore getInstance() {

        if (instance == null) {

            return (instance = new CampaignStore(SiteConfig.getInstance()));
        }

        return instance;
    }

}
