/*
 * Reads and edits a campaign's hire platforms, kept as 87-byte records in one file per campaign.
 * Each method opens that file in read-write mode, which creates it when missing. All file access
 * runs inside synchronized(lock), so calls through the one instance never interleave their seeks
 * and writes. insertHirePlatform appends a head and then reuses saveHirePlatform to fill the body
 * while still holding the lock. Platforms are found by record index, except in
 * incrementPlatformCount, which matches a platform by the StringStore ID of its name.
 */
package unnamed;

import java.io.RandomAccessFile;
import java.util.HashSet;

public final class HirePlatformStore {

    public SiteConfig siteConfig;
    /**
     * Maps text to and from IDs for urlDetail, name matching and name loading; the other text
     * fields use HirePlatform.nameCodec.
     */
    StringStore hasher;
    public Object lock;


    private static HirePlatformStore instance = null;


    private HirePlatformStore(SiteConfig siteConfig) {

        this.siteConfig = siteConfig;
        this.lock = new Object();

        this.hasher = StringStore.getInstance();
    }

    /**
     * Returns one HirePlatform per whole record and ignores a trailing partial record. It returns
     * null when the file cannot be opened, and after a read error returns an array whose later
     * entries may still be null.
     */
    public final HirePlatform[] loadHirePlatforms(int campaignID) {

        HirePlatform[] platforms = null;
        int n;

        synchronized(lock) {

            try (RandomAccessFile file = new RandomAccessFile(siteConfig.getPlatformPath(campaignID), "rw")) {

                platforms = new HirePlatform[n = (int) (file.length() / 87L)];
                HirePlatform platform;

                for (int index = 0; index < n; index++) {

                    platform = platforms[index] = new HirePlatform();
                    platform.campaignID = campaignID;
                    platform.hirePlatformID = index;

                    file.seek(index * 87);

                    platform.status = file.readByte();
                    platform.createBy = file.readInt();
                    platform.createAt = file.readLong();

                    platform.totalCV = file.readInt();
                    platform.approvingStatus = file.readByte();
                    platform.approvingEmployee = file.readInt();
                    platform.approvingTime = file.readLong();

                    // Offsets 30, 38 and 46 hold the name, url and description IDs, followed by
                    // cost at 54.
                    platform.platformName = HirePlatform.nameCodec.getString(file.readLong());
                    platform.platformUrl = HirePlatform.nameCodec.getString(file.readLong());
                    platform.description = HirePlatform.nameCodec.getString(file.readLong());

                    platform.cost = file.readDouble();
                    platform.hasAttachment = file.readBoolean();
                    platform.timeBegin = file.readLong();
                    platform.timeEnd = file.readLong();
                    platform.urlDetail = HirePlatform.nameCodec.getString(file.readLong());
                }
            }

            catch (Exception e) {

                e.printStackTrace();
            }
        }

        return platforms;
    }

    /**
     * Allows id*87 equal to the file length, so a record can be appended at the end. Resets the 13
     * approval bytes at 17, then writes name, url, description and cost. Status, creator, totalCV
     * and times stay untouched. Returns false on an I/O error.
     */
    public final boolean saveHirePlatform(HirePlatform platform) {

        synchronized(lock) {

            try (RandomAccessFile file = new RandomAccessFile(siteConfig.getPlatformPath(platform.campaignID), "rw")) {

                // When the record would start beyond the end, nothing is written and the method
                // still returns true.
                if (file.length() >= (platform.hirePlatformID * 87)) {

                    file.seek(platform.hirePlatformID * 87 + 17);

                    file.writeByte(0);
                    file.writeInt(0);
                    file.writeLong(0);

                    file.seek(platform.hirePlatformID * 87 + 30);
                    file.writeLong(HirePlatform.nameCodec.getId(platform.platformName));
                    file.writeLong(HirePlatform.nameCodec.getId(platform.platformUrl));
                    file.writeLong(HirePlatform.nameCodec.getId(platform.description));

                    file.writeDouble(platform.cost);
                }
            }

            catch (Exception e) {

                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * Appends a record with the creator and the current time (status 0), then saves the platform's
     * fields into it. Returns its hirePlatformID, or -1 on I/O error.
     */
    public final int insertHirePlatform(HirePlatform platform) {

        synchronized(lock) {

            try (RandomAccessFile file = new RandomAccessFile(siteConfig.getPlatformPath(platform.campaignID), "rw")) {

                // The new ID is the count of whole records: 174 bytes give ID 2 and a write at
                // 174, and a trailing partial record would be overwritten.
                platform.hirePlatformID = (int) (file.length() / 87L);

                file.seek(platform.hirePlatformID * 87);
                file.writeByte(0);
                file.writeInt(platform.createBy);
                file.writeLong(System.currentTimeMillis());
                // 1 + 4 + 8 + 74 = 87 bytes, one whole record, so the next insert gets the next
                // ID.
                file.write(new byte[74]);
            }

            catch (Exception e) {

                e.printStackTrace();
                return -1;
            }

            // This runs after the try block has closed the file; the lock is re-entered, which
            // Java allows for the thread that owns it.
            if (!saveHirePlatform(platform)) {

                return -1;
            }
        }

        return platform.hirePlatformID;
    }

    /**
     * Writes the status byte at the record's start, then returns how many records have a positive
     * status. It returns 0 when the record lies too close to the end and -1 on an I/O error.
     */
    public final int setPlatformStatus(int campaignID, int hirePlatformID, byte status) {

        int n = 0;
        int count;
        long length;

        synchronized(lock) {

            try (RandomAccessFile file = new RandomAccessFile(siteConfig.getPlatformPath(campaignID), "rw")) {

                // Requires more than id*87 + 17 bytes, so the record must reach at least into its
                // approval bytes.
                if ((length = file.length()) > (hirePlatformID * 87 + 17)) {

                    file.seek(hirePlatformID * 87);
                    file.writeByte(status);

                    // A trailing partial record is counted too: 200 bytes give 200/87 = 2
                    // remainder 26, so count is 3, and the last read at 174 still falls inside the
                    // file.
                    if (length % 87 == 0) {

                        count = (int) (length / 87);
                    }

                    else {

                        count = (int) (length / 87 + 1);
                    }

                    for (int index = 0; index < count; index++) {

                        file.seek(index * 87);

                        if (file.readByte() > 0) {

                            n++;
                        }
                    }
                }
            }

            catch (Exception e) {

                e.printStackTrace();
                n = -1;
            }
        }

        return n;
    }

    /**
     * Writes timeBegin, timeEnd and the urlDetail ID at 63, 71 and 79. It returns 1 whenever the
     * file opened, even when the record started past the end and nothing was written, and -1 on
     * error.
     */
    public final int setPlatformTimes(int campaignID, int hirePlatformID, long timeBegin, long timeEnd, String urlDetail) {

        int n = -1;

        synchronized(lock) {

            try (RandomAccessFile file = new RandomAccessFile(siteConfig.getPlatformPath(campaignID), "rw")) {

                if (file.length() >= (hirePlatformID * 87)) {

                    file.seek(hirePlatformID * 87 + 63);
                    file.writeLong(timeBegin);
                    file.writeLong(timeEnd);
                    file.writeLong(hasher.getId(urlDetail));
                }

                n = 1;
            }

            catch (Exception e) {

                e.printStackTrace();
            }
        }

        return n;
    }

    /**
     * Stamps the 13 approval bytes at 17 with status, employee and current time, but only when
     * offset 17 lies inside the file; it returns whether it wrote.
     */
    public final boolean writeRecordStatus(int campaignID, int hirePlatformID, int employeeID, byte status) {

        ByteWriter writer = new ByteWriter(0);
        long offset;
        boolean written = false;

        writer.writeByte(status);
        writer.writeInt(employeeID);
        writer.writeLong(System.currentTimeMillis());

        synchronized(lock) {

            try (RandomAccessFile file = new RandomAccessFile(siteConfig.getPlatformPath(campaignID), "rw")) {

                if ((offset = hirePlatformID * 87 + 17) < file.length()) {

                    file.seek(offset);
                    file.write(writer.buffer);
                    written = true;
                }
            }

            catch (Exception e) {

                e.printStackTrace();
            }
        }

        return written;
    }

    /**
     * Sets the attachment flag at 62 when that byte exists; errors are only printed.
     */
    public final void setHasAttachment(int campaignID, int hirePlatformID, boolean hasAttachment) {

        long offset;

        synchronized(lock) {

            try (RandomAccessFile file = new RandomAccessFile(siteConfig.getPlatformPath(campaignID), "rw")) {

                if ((offset = hirePlatformID * 87 + 62) < file.length()) {

                    file.seek(offset);
                    file.writeBoolean(hasAttachment);
                }
            }

            catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Adds one to the CV count at 13 of the first record whose name ID at 30 equals the ID of
     * platform. Returns false for a null or empty name, or when no record matches.
     */
    public final boolean incrementPlatformCount(int campaignID, String platform) {

        if (platform == null || platform.equals("")) {

            return false;
        }

        long hashedName = hasher.getId(platform);
        int count;
        boolean result = false;

        synchronized(lock) {

            try {

                try (RandomAccessFile file = new RandomAccessFile(siteConfig.getPlatformPath(campaignID), "rw")) {

                    count = (int) (file.length() / 87L);

                    for (int index = 0; index < count; index++) {

                        file.seek(index * 87 + 30);

                        if (hashedName == file.readLong()) {

                            file.seek(index * 87 + 13);
                            // count, the loop bound, is overwritten here; the break right after it
                            // keeps this from affecting the loop.
                            count = file.readInt();

                            file.seek(index * 87 + 13);
                            file.writeInt(count + 1);
                            result = true;

                            break;
                        }
                    }
                }
            }

            catch (Exception e) {

                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Collects the names of records whose status is exactly 1, so other positive statuses, which
     * setPlatformStatus does count, are left out.
     */
    public final HashSet loadPlatformNames(int campaignID) {

        HashSet set = new HashSet();
        int n;

        synchronized(lock) {

            try (RandomAccessFile file = new RandomAccessFile(siteConfig.getPlatformPath(campaignID), "rw")) {

                n = (int) (file.length() / 87L);

                for (int index = 0; index < n; index++) {

                    file.seek(index * 87);

                    if (file.readByte() == 1) {

                        file.seek(index * 87 + 30);

                        set.add(hasher.getString(file.readLong()));
                    }
                }
            }

            catch (Exception e) {

                e.printStackTrace();
            }
        }

        return set;
    }

    /**
     * Created lazily on the first call with SiteConfig.getInstance().
     */
    public static final HirePlatformStore getInstance() {

        if (instance == null) {

            return (instance = new HirePlatformStore(SiteConfig.getInstance()));
        }

        return instance;
    }

}
