package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The CVs of each campaign: one file of 469-byte CandidateProfile records, where the index is
 * cvID (from 1). A candidate token seals the campaignID and the cvID for the careers web.
 */
public final class CandidateStore {

    private static final int RECORD_SIZE = 469;
    private static CandidateStore instance = null;

    private final SiteConfig config;
    private final Object lock = new Object();
    private final TokenDecoder tokens = new TokenDecoder();

    private CandidateStore(SiteConfig config) {
        this.config = config;
    }

    /** Whether cvID names a record of the campaign's file. */
    public final boolean exists(int campaignID, int cvID) {
        return cvID > 0 && cvID < new File(config.getCandidatePath(campaignID)).length() / RECORD_SIZE;
    }

    /** Appends a blank record and returns its cvID, or -1 on I/O error. */
    public final int createCandidate(int campaignID) {
        synchronized (lock) {
            try (RandomAccessFile file = new RandomAccessFile(config.getCandidatePath(campaignID), "rw")) {
                int cvID = (int) Math.max(1, file.length() / RECORD_SIZE);
                file.seek((long) cvID * RECORD_SIZE);
                file.write(new byte[RECORD_SIZE]);
                return cvID;
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
        }
    }

    /** The record of cvID, or null when it doesn't exist or can't be read. */
    public final CandidateProfile readCandidate(int campaignID, int cvID) {
        if (!exists(campaignID, cvID)) {
            return null;
        }
        CandidateProfile candidate = new CandidateProfile();
        candidate.cvID = cvID;
        synchronized (lock) {
            try (RandomAccessFile file = new RandomAccessFile(config.getCandidatePath(campaignID), "r")) {
                candidate.readRecord(file);
                return candidate;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /** Every CV of the campaign with its answers. */
    public final ArrayList<CandidateProfile> listCandidates(int campaignID) {
        ArrayList<CandidateProfile> list = new ArrayList<>();
        CandidateProfile candidate;
        for (int cvID = 1; (candidate = readCandidate(campaignID, cvID)) != null; cvID++) {
            candidate.loadAnswerJobQuestions(campaignID);
            list.add(candidate);
        }
        return list;
    }

    /** Rewrites the candidate's own fields (344 to 469); false when the CV doesn't exist. */
    public final boolean writeBaseInfo(int campaignID, CandidateProfile candidate) {
        if (!exists(campaignID, candidate.cvID)) {
            return false;
        }
        synchronized (lock) {
            try (RandomAccessFile file = new RandomAccessFile(config.getCandidatePath(campaignID), "rw")) {
                candidate.writeRecord(file);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /** Writes bytes at offset of the record; false when the CV doesn't exist. */
    public final boolean write(int campaignID, int cvID, int offset, byte[] bytes) {
        if (!exists(campaignID, cvID)) {
            return false;
        }
        synchronized (lock) {
            try (RandomAccessFile file = new RandomAccessFile(config.getCandidatePath(campaignID), "rw")) {
                file.seek((long) cvID * RECORD_SIZE + offset);
                file.write(bytes);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public final String createToken(int campaignID, int cvID) {
        return tokens.encode((long) campaignID << 32 | cvID);
    }

    /** The campaignID and cvID a token names, or null where it doesn't decode, has expired or names no CV. */
    public final int[] readToken(String token) {
        byte[] bytes = token == null ? null : tokens.decode(token);
        if (bytes == null || bytes.length != 16) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        if (buffer.getLong() < System.currentTimeMillis()) {
            return null;
        }
        int[] ids = {buffer.getInt(), buffer.getInt()};
        return exists(ids[0], ids[1]) ? ids : null;
    }

    public static CandidateStore getInstance() {
        if (instance == null) {
            instance = new CandidateStore(SiteConfig.getInstance());
        }
        return instance;
    }
}
