/*
 * Shared base for the request handlers in this package. It holds static singletons, stores and
 * tables that subclasses read directly, plus preallocated ApiResponse objects that handlers return
 * instead of building new ones. Success uses code 1, and most failures use -1 with a short
 * message. The non-final static fields have to be assigned before any handler runs, because
 * subclasses dereference them without checking for null.
 */
package unnamed;

public abstract class BaseService extends Handler {
    /**
     * Both singletons are fetched once, when the class is initialized, and shared by every
     * subclass.
     */
    public static final EmployeeReferences employeeRefs = EmployeeReferences.getInstance();
    public static final AppSettings settings = AppSettings.getInstance();
    public static final Object lock = new Object();

    /**
     * Nothing in this class assigns these stores and tables, so they stay null until set from
     * elsewhere at startup.
     */
    public static TimeUtils sessionStore;
    public static StringStore stringStore;
    public static AccountStore accountStore;
    public static GoogleStore googleStore;
    public static ChatStore chatStore;
    public static ProposalStore proposalStore;
    public static ServerInfoStore serverInfoStore;

    public static AppContext domainConfig;
    public static AppConfig systemConfig;
    public static TimeUtil deviceConfig;
    public static AccountTable accountTable;
    public static AccountIndex accountIndex;
    public static EmployeeDatabase employeeDb;

    /**
     * Each result is created once and returned to every caller, so adding data to a returned
     * instance would leak that data into later responses. Handlers that need to attach data build
     * their own ApiResponse instead.
     */
    public static final ApiResponse successResult;
    public static final ApiResponse disabledResult;
    public static final ApiResponse failResult;
    public static final ApiResponse failureResult;
    public static final ApiResponse outOfSizeResult;
    public static final ApiResponse wrongResult;
    public static final ApiResponse errorResult;
    public static final ApiResponse onlyEmployeeResult;
    public static final ApiResponse invalidResult;
    public static final ApiResponse timeoutResult;
    public static final ApiResponse expiredResult;
    public static final ApiResponse permissionDeniedResult;
    public static final ApiResponse unauthorizedResult;

    private static ApiResponse resignedResult;
    private static ApiResponse zeroResult;

    public static final ApiResponse lockedResult;
    public static final ApiResponse existedResult;
    public static final ApiResponse notExistResult;
    public static final ApiResponse notFoundResult;
    public static final ApiResponse tokenNullResult;
    public static final ApiResponse nullResult;
    public static final ApiResponse exceptionResult;
    public static final ApiResponse closingTimeResult;
    public static final ApiResponse tokenErrorResult;

    static {
        successResult = new ApiResponse(1);
        disabledResult = new ApiResponse(-1, "disabled");
        failResult = new ApiResponse(-1, "Fail");
        failureResult = new ApiResponse(-1, "Failure");
        outOfSizeResult = new ApiResponse(-1, "Out of size");
        wrongResult = new ApiResponse(-1, "Wrong");
        errorResult = new ApiResponse(-1, "Error");
        onlyEmployeeResult = new ApiResponse(-1, "Only employee");
        invalidResult = new ApiResponse(-1, "Invalid");
        timeoutResult = new ApiResponse(-1, "Timeout");
        expiredResult = new ApiResponse(-1, "Expired");
        permissionDeniedResult = new ApiResponse(-1, "Permission denied");
        unauthorizedResult = new ApiResponse(-1, "unauthorized");

        new ApiResponse(-1, "Employee resigned");
        new ApiResponse(-1, "Zero");

        lockedResult = new ApiResponse(-1, "Lock");
        existedResult = new ApiResponse(-1, "Existed");
        notExistResult = new ApiResponse(-1, "NotExist");
        notFoundResult = new ApiResponse(-1, "Not Found");

        tokenNullResult = new ApiResponse(-1, "Token is null");
        nullResult = new ApiResponse(-1, "Null");
        exceptionResult = new ApiResponse(-1, "Exception");
        // The codes -89 and -99 let clients tell a closed accounting period and a bad or expired
        // token apart from the generic -1 failures.
        closingTimeResult = new ApiResponse(-89, "Accounting Period Closing Time");

        tokenErrorResult = new ApiResponse(-99, "Token timeout or error");
    }
}
