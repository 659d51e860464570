/*
 * Reads and writes one candidate's application as a fixed 469-byte record in a shared file, the
 * record index being cvID, with every text field kept as a StringStore ID. readRecord fills all
 * fields from the record's start. writeRecord rewrites only the personal part from the full name
 * on, leaving screening, recruiter, score and result bytes as they are. Answers to job questions
 * live apart, in a per-campaign JSON file. The static stores must be set before any of these
 * methods runs.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CandidateProfile extends ProfileBase {

    /**
     * The nine 34-byte score slots (1+4+8+8+8+1+4) fill 26 to 332. OFFSET_FULLNAME 344 starts the part
     * writeRecord rewrites, and OFFSET_HIRE_PLATFORM 461 holds hirePlatform.
     */
    private static int DEFAULT_RECORD_SIZE = 469;

    /**
     * Supplies the answer file path for each campaign and cvID.
     */
    public static SiteConfig fileStore;
    public static StringStore stringStore;
    public static CampaignStore campaignStore;

    // sub constant
    private static int
    OFFSET_APPLY_TIME = 1,
    OFFSET_RECRUITER = 9,
    OFFSET_SALARY_REVIEWER = 21,
    OFFSET_SALARY_STATUS = 25,
    OFFSET_SCORES = 26,
    OFFSET_RESULT = 332,
    OFFSET_SCORECARD = 341,
    OFFSET_APPLICANT_STATUS = 342,
    OFFSET_FULLNAME = 344,
    OFFSET_HIRE_PLATFORM = 461;

    // data
    public int cvID;
    /**
     * Only loadAnswerJobQuestions sets this, and it keeps its previous value when no answer file
     * exists.
     */
    public JobQuestion[] answerJobQuestions;
    public byte screeningStatus;
    public long applyTime;
    public int recruiterID;
    public String recruiterNote;
    public int salaryReviewerID;
    public byte salaryStatus;
    /**
     * Always nine entries after readRecord, one for each slot starting at 26 + 34*i.
     */
    public InterviewScore[] listScore;
    public byte resultStatus;
    public String resultNote;
    public boolean hasScoreCard;
    public byte applicantStatus;
    public boolean hasAttachCV;
    public String fullname;
    public String salaryExpectations;
    // contact
    public long phone;
    public String email;
    public String profileURL;
    // basic info
    public long onboardTime;
    public byte gender;
    public long birth;
    public String nationality;
    public String ethnicity;
    public String leligion;
    // academic
    public String institution;
    public String degree;
    public long graduationDate;
    public String languages;
    // company work
    public int referenceEmployeeID;
    public String hirePlatform;


    @Override
    public Object createResult(Request request) {

        return null;
    }

    /**
     * Seeks to cvID*469 and reads every field in on-disk order. The file must already hold the
     * whole record, because a read past the end throws EOFException. For cvID 2, reading starts at
     * byte 938 and ends at 1407.
     */
    public final void readRecord(RandomAccessFile file) throws IOException {

        file.seek(DEFAULT_RECORD_SIZE * this.cvID);

        // Screening status sits at 0, apply time at 1, recruiter at 9, note ID at 13, salary
        // reviewer at 21 and salary status at 25.
        this.screeningStatus = file.readByte();
        this.applyTime = file.readLong();
        this.recruiterID = file.readInt();
        this.recruiterNote = CandidateProfile.stringStore.getString(file.readLong());
        this.salaryReviewerID = file.readInt();
        this.salaryStatus = file.readByte();
        this.listScore = new InterviewScore[9];

        // Slot i starts at 26 + 34*i; the last slot starts at 298 and ends at 332, where the
        // result status begins.
        for (int index = 0; index < 9; index++) {

            this.listScore[index] = new InterviewScore();
            this.listScore[index].isOnline = file.readBoolean();
            this.listScore[index].interviewerID = file.readInt();
            this.listScore[index].time = file.readLong();
            this.listScore[index].room = CandidateProfile.stringStore.getString(file.readLong());
            this.listScore[index].comment = CandidateProfile.stringStore.getString(file.readLong());
            this.listScore[index].status = file.readByte();
            this.listScore[index].score = file.readFloat();
        }

        // Result sits at 332, its note ID at 333, the scorecard flag at 341, applicant status at
        // 342 and the attachment flag at 343.
        this.resultStatus = file.readByte();
        this.resultNote = CandidateProfile.stringStore.getString(file.readLong());
        this.hasScoreCard = file.readBoolean();
        this.applicantStatus = file.readByte();
        this.hasAttachCV = file.readBoolean();

        this.fullname = CandidateProfile.stringStore.getString(file.readLong());
        this.salaryExpectations = CandidateProfile.stringStore.getString(file.readLong());
        this.phone = file.readLong();
        this.email = CandidateProfile.stringStore.getString(file.readLong());
        this.profileURL = CandidateProfile.stringStore.getString(file.readLong());

        this.onboardTime = file.readLong();
        this.gender = file.readByte();
        this.birth = file.readLong();
        this.nationality = CandidateProfile.stringStore.getString(file.readLong());
        this.ethnicity = CandidateProfile.stringStore.getString(file.readLong());
        this.leligion = CandidateProfile.stringStore.getString(file.readLong());
        this.institution = CandidateProfile.stringStore.getString(file.readLong());
        this.degree = CandidateProfile.stringStore.getString(file.readLong());
        this.graduationDate = file.readLong();
        this.languages = CandidateProfile.stringStore.getString(file.readLong());

        // referenceEmployeeID at 457 and the hirePlatform ID at 461 close the record at 469.
        this.referenceEmployeeID = file.readInt();
        this.hirePlatform = CandidateProfile.stringStore.getString(file.readLong());
    }

    /**
     * Leaves answerJobQuestions unchanged when the file is missing. On a read or parse error it
     * logs the exception and likewise leaves the field unchanged.
     */
    public final void loadAnswerJobQuestions(int campaignID) {

        if (!new File(CandidateProfile.fileStore.getAnswerPath(campaignID, this.cvID)).exists()) {

            return;
        }

        try {

            this.answerJobQuestions = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(CandidateProfile.fileStore.getAnswerPath(campaignID, this.cvID)))), JobQuestion[].class);
        }

        catch (Exception e) {

            ErrorLogger.log("DTOHrmRecruitment_CVInterview", "loadCandidateInformationForm", e);
        }
    }

    /**
     * Writes 125 bytes, offsets 344 to 468, in the same order readRecord reads them. Writing past
     * the end extends the file, but the earlier bytes of such a record are not set here.
     */
    public final void writeRecord(RandomAccessFile file) throws IOException {

        file.seek(DEFAULT_RECORD_SIZE * this.cvID + OFFSET_FULLNAME);

        file.writeLong(CandidateProfile.stringStore.getId(this.fullname));
        file.writeLong(CandidateProfile.stringStore.getId(this.salaryExpectations));

        file.writeLong(this.phone);
        file.writeLong(CandidateProfile.stringStore.getId(this.email));
        file.writeLong(CandidateProfile.stringStore.getId(this.profileURL));

        file.writeLong(this.onboardTime);
        file.writeByte(this.gender);
        file.writeLong(this.birth);
        file.writeLong(CandidateProfile.stringStore.getId(this.nationality));
        file.writeLong(CandidateProfile.stringStore.getId(this.ethnicity));
        file.writeLong(CandidateProfile.stringStore.getId(this.leligion));

        file.writeLong(CandidateProfile.stringStore.getId(this.institution));
        file.writeLong(CandidateProfile.stringStore.getId(this.degree));
        file.writeLong(this.graduationDate);
        file.writeLong(CandidateProfile.stringStore.getId(this.languages));

        file.writeInt(this.referenceEmployeeID);
        file.writeLong(CandidateProfile.stringStore.getId(this.hirePlatform));
    }

}
