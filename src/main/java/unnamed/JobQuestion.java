/*
 * One question or scorecard criterion, read with Gson as arrays from a campaign's questions or
 * scorecard file and from a candidate's answer file; type holds a byte code.
 */
package unnamed;

public class JobQuestion {

    // sub constant
    private static byte
    TYPE_TEXT = 1,
    TYPE_CHOICE = 2,
    TYPE_RATING = 3,
    TYPE_YES_NO = 4,
    TYPE_NUMBER = 5,
    TYPE_DATE = 6,
    TYPE_FILE = 7,
    TYPE_SECTION = 40,
    TYPE_SUBSECTION = 41,
    TYPE_MULTI = 42,
    TYPE_TABLE = 43,
    TYPE_MATRIX = 44,
    TYPE_SCORE_A = 80,
    TYPE_SCORE_B = 81,
    TYPE_SCORE_C = 82,
    TYPE_SCORE_D = 83,
    TYPE_SCORE_E = 84,
    TYPE_SCORE_F = 85,
    TYPE_SCORE_G = 86;

    // data
    public String name;
    public String description;
    public byte type;
    public String[] listValue;

}
