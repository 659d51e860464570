/*
 * Boots the whole server in one ordered pass. It loads or creates the settings, makes sure an
 * owner password exists and loads the key. It then hands the shared store singletons to the static
 * fields of the service and handler classes, builds the private and public HTTP servers, registers
 * each module's routes on one or both, and starts them. Last come the session manager and the
 * live-connection server. The static wiring comes before the servers start, so requests arrive
 * only after those fields are set.
 */
package main;

import java.security.SecureRandom;
import java.util.Base64;

import unnamed.*;

/**
 * Starts the server: {@code main.Main [dataFolder] [privatePort] [publicPort] [sessionPort]}
 * (defaults data, 8080, 8081, 8082). The private server serves the staff, the public one users,
 * guests and the company pages; the session port takes the employees' live connections.
 */
public final class Main {
    /**
     * Set by start() so other code can reach the running servers; null until start() runs.
     */
    public static ApiServer privateServer;
    public static ApiServer publicServer;
    public static SessionServer sessionServer;

    public static void main(String[] args) throws Exception {
        // Arguments are positional, so a later one can't be given without the earlier ones: "store
        // 9000" gives folder store, private port 9000, public 8081 and session 8082. A non-numeric
        // port makes Integer.parseInt throw before anything starts.
        start(args.length > 0 ? args[0] : "data",
                args.length > 1 ? Integer.parseInt(args[1]) : 8080,
                args.length > 2 ? Integer.parseInt(args[2]) : 8081,
                args.length > 3 ? Integer.parseInt(args[3]) : 8082);
    }

    /** Starts with the live connections on a free port. */
    public static void start(String dataFolder, int privatePort, int publicPort) throws Exception {
        start(dataFolder, privatePort, publicPort, 0);
    }

    /**
     * Synchronized on Main, so two calls run one after the other; each call builds new servers and
     * overwrites the three static fields.
     */
    public static synchronized void start(String dataFolder, int privatePort, int publicPort, int sessionPort) throws Exception {
        // Must come first: load() sets the shared AppConfig instance, and the constructors of
        // AccountIndex and AccountTable below read AppConfig.getInstance().pathDatabase to find
        // their files.
        AppConfig config = AppConfig.load(dataFolder);
        // A missing or empty owner password is replaced with 12 random bytes in URL-safe Base64
        // without padding, which is 16 characters (96 bits at 6 bits a character). Saving it means
        // later starts find it set and skip this block, so it is printed only on the start that
        // makes it.
        if (config.OwnerPassword == null || config.OwnerPassword.isEmpty()) {
            byte[] secret = new byte[12];
            new SecureRandom().nextBytes(secret);
            config.OwnerPassword = Base64.getUrlEncoder().withoutPadding().encodeToString(secret);
            config.save();
            System.out.println("Owner password (saved in " + dataFolder + "/config.json): " + config.OwnerPassword);
        }
        CodecBase.loadKey(dataFolder);
        Dispatcher.getInstance();

        // From here to the route registration, each line hands one shared instance to the static
        // fields that services, handlers and storage tasks read. A chained assignment gives every
        // class in the chain the same object, such as one ChatStore for BaseService,
        // DataStorageTask and StorageTask.
        ServiceRegistry.settings = config;
        ServiceRegistry.stringStore = StringStore.getInstance();
        ServiceRegistry.codec = new Codec();
        BaseService.systemConfig = config;
        BaseService.stringStore = ServiceRegistry.stringStore;
        BaseService.employeeDb = EmployeeDatabase.getInstance();
        BaseService.chatStore = DataStorageTask.chatStore = StorageTask.chatStore = ChatStore.getInstance();
        DataStorageTask.groupStore = StorageTask.groupStore = GroupStore.getInstance();
        BaseService.deviceConfig = new TimeUtil();
        BaseService.proposalStore = ProposalStore.getInstance();
        BaseService.accountTable = AccountTable.getInstance();
        BaseService.accountStore = AccountStore.getInstance();
        BaseService.googleStore = GoogleStore.getInstance();
        // The other sign-in services get their own stores, opened by name, beside the GoogleStore
        // instance given to BaseService above.
        ServiceLoginHandler.facebookStore = GoogleStore.open("Facebook");
        ServiceLoginHandler.appleStore = GoogleStore.open("Apple");
        ServiceLoginHandler.deviceStore = GoogleStore.open("Device");
        // AccountIndex reads employees/accounts.json under the data folder; an IOException there
        // ends start() before any server is built.
        BaseService.accountIndex = EmployeeCommand.accountDb = AccountIndex.getInstance();
        LoginHandler.appConfig = new AppResources();
        CompensationHistoryRecord.strings = ServiceRegistry.stringStore;
        AppCommand.context = AuthorizedCommand.context = BaseService.domainConfig = new AppContext();
        FileUploadBase.config = config;
        ProposalBase.proposalStore = BaseService.proposalStore;
        ProposalBase.quotationStore = QuotationStore.getInstance();
        TimesheetRecord.timeFormatter = ServiceRegistry.stringStore;
        // The locationChecker is set on the timesheet database first, because the shift classes
        // below copy that field and its pathProvider; reordering these lines changes what they
        // receive.
        DatabaseTimeSheet timesheets = DatabaseTimeSheet.getInstance();
        timesheets.locationChecker = CheckinRestrictions.getInstance();
        ShiftBaseHandler.paths = ShiftBaseService.paths = timesheets.pathProvider;
        ShiftBaseHandler.restrictions = ShiftBaseService.restrictions = timesheets.locationChecker;
        ShiftBaseHandler.holidayStore = ShiftBaseService.holidayStore = HolidayStore.getInstance();
        ShiftBaseHandler.shiftStore = ShiftBaseService.shiftStore = WorkScheduleStore.getInstance();
        ShiftBaseHandler.timesheetStore = ShiftBaseService.timesheetStore = timesheets;
        ShiftBaseHandler.holidays = ExpiringCacheManager.getInstance();
        ShiftBaseHandler.missedAttendances = MissedAttendanceStore.getInstance();
        LeaveStoreHolderCommand.leaveStore = LeaveBaseCommand.leaveStore = LeaveListCommand.leaveStore = LeaveStore.getInstance();
        LeaveBaseCommand.pathResolver = LeavePathResolver.getInstance();
        RecruitmentModule.init();
        EquipmentBaseCommand.equipmentStore = EquipmentCheckCommand.equipmentStore = EquipmentAttachmentCommand.equipmentStore
                = EquipmentHistoryAttachmentSave.equipmentState = ObjectHandlerBase.equipmentStore = EquipmentStore.getInstance();
        EquipmentBaseCommand.equipmentIndex = EquipmentHistoryAttachmentSave.historyStore = EquipmentHistoryDocumentSave.historyStore
                = ObjectHandlerBase.historyStore = EquipmentHistoryStore.getInstance();
        ExpenseTaskBase.expenseStore = WorkflowTaskBase.expenseStore = VersionCheckCommand.expenseStore = ExpenseStore.getInstance();
        FundTaskBase.fundStore = WorkflowTaskBase.supplierStore = SupplierListLoader.supplierStore = VersionCheckCommand.supplierStore = SupplierStore.getInstance();
        WorkflowTaskBase.fundAccountStore = VersionCheckCommand.fundAccountStore = FundAccountStore.getInstance();
        WorkflowTaskBase.quarterEndStore = QuarterEndClosingStore.getInstance();
        WorkflowTaskBase.proposalStore = BaseService.proposalStore;
        WorkflowTaskBase.quotationStore = ProposalBase.quotationStore;
        ReadRequestHandler.indexStore = WriteRequestHandler.root = FileWriteBase.filePaths = TransactionFileWriter.filePaths = FilePaths.getInstance();
        ReadRequestHandler.liabilityStore = WriteRequestHandler.liabilityStore = FileWriteBase.liabilityStore = WorkflowTaskBase.liabilityStore = LiabilityStore.getInstance();
        ReadRequestHandler.transactionStore = WriteRequestHandler.transactionStore = FileWriteBase.transactionStore = TransactionFileWriter.ledger = WorkflowTaskBase.transactionStore = Ledger.getInstance();
        TransactionRequest.config = PasswordProtectedRequest.config = CollectionFileUpload.fileStore = CollectionFileStore.getInstance();
        TransactionRequest.receivableStore = PasswordProtectedRequest.receivableStore = ReceivableStore.getInstance();
        TransactionRequest.transactionStore = PasswordProtectedRequest.transactionStore = TransactionTable.getInstance();
        TransactionRequest.collectionStore = PasswordProtectedRequest.collectionStore = ListCollectionsQuery.collectionStore = CollectionFileUpload.expiryStore = CollectionTable.getInstance();
        SubmitFundTaskBase.submitFundStore = TransactionRequest.submitFundStore = SubmitFundStore.getInstance();
        CustomerTaskBase.customerStore = TransactionRequest.customerStore = CustomerStore.getInstance();
        // These reuse the fund-account and quarter-end stores already placed in WorkflowTaskBase,
        // so they must stay below the lines that set them.
        TransactionRequest.fundAccountStore = WorkflowTaskBase.fundAccountStore;
        TransactionRequest.quarterEndStore = FundAccountFileSave.quarterEndStore = WorkflowTaskBase.quarterEndStore;

        // HttpServer.create binds the port here, so a port already in use fails start() before any
        // route is added. Port 0 takes a free port, which the lines printed after start report.
        privateServer = new ApiServer(privatePort);
        publicServer = new ApiServer(publicPort);
        // Each server takes its own body limit from the settings, 10 MiB (10485760 bytes) in a new
        // config.
        privateServer.setMaxHttpBody(config.privateMaxHttpBody);
        publicServer.setMaxHttpBody(config.publicMaxHttpBody);
        ServerInfoHandler.serverMonitor = ServerMonitor.getInstance();

        // Each module adds its staff routes to the private server and, where it has any, its
        // user-facing routes to the public one. The catalogue added by AdminRoutes describes only
        // what the private server holds.
        AdminRoutes.registerRoutes(privateServer);
        AdminRoutes.registerPublicRoutes(publicServer);
        ProposalRoutes.registerRoutes(privateServer);
        EmployeeRoutes.registerRoutes(privateServer);
        EmployeeApiRoutes.registerRoutes(privateServer);
        ApiRegistry.registerRoutes(privateServer);
        ShiftApiRoutes.registerRoutes(privateServer);
        LeaveRoutes.registerRoutes(privateServer);
        EquipmentRoutes.registerRoutes(privateServer);
        FaRoutes.registerHandlers(privateServer);
        FaRoutes.registerRoutes(publicServer);
        PayableRoutes.registerRoutes(privateServer);
        PayableRoutes.registerQueryRoutes(publicServer);
        ReceivableRoutes.registerRoutes(privateServer);
        ReceivableRoutes.registerQueryRoutes(publicServer);
        InflowRoutes.registerRoutes(privateServer);
        UserRoutes.registerRoutes(publicServer);
        UserApiRoutes.registerRoutes(publicServer);
        PageRoutes.registerRoutes(privateServer);
        PageRoutes.registerPublicRoutes(publicServer);
        RecruitmentModule.registerRecruitmentRoutes(privateServer);
        RecruitmentModule.registerCareersRoutes(publicServer);
        ChatRoutes.registerRoutes(privateServer);
        DataPaths.baseDir = PathRequestBase.dataPaths.chatDirectory();

        // The servers start only after every route is registered, so no early request finds a path
        // without its handler.
        privateServer.start();
        publicServer.start();
        System.out.println("Private server: http://localhost:" + privateServer.getPort() + "/");
        System.out.println("Public server: http://localhost:" + publicServer.getPort() + "/");
        SessionManager.getOrCreateForMemory().start();
        // The live-connection server is given the private server's stats object rather than one of
        // its own.
        sessionServer = new SessionServer(sessionPort, privateServer.stats);
        sessionServer.start();
        System.out.println("Live connections: localhost:" + sessionServer.getPort());
    }
}
