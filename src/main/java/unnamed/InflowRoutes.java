/*
 * Wires the finance inflow API into a HandlerRegistry in two independent passes. First each path
 * gets a factory through register, then each handler class goes into the catalogue through
 * registerDoc with an id and a group label. A new endpoint needs both a path line and a catalogue
 * line to be served and listed. Ids are grouped by hundreds per area: 700xx sync, 703xx fund
 * accounts, 704xx quarter-end, 705xx submit funds and 706xx customers. Within an area they follow
 * the order of the paths.
 */
package unnamed;

/** Finance inflow: customers, submit funds, fund accounts, quarter-end closings and the inflow sync. */
public final class InflowRoutes {
    /**
     * Group labels: each catalogue entry of an area stores the same constant, which keeps its
     * group string identical across the area.
     */
    private static final String SYNC = "FaInflow : sync";
    private static final String FUND_ACCOUNT = "FaInflow FundAccount : tài khoảng Quỹ";
    private static final String QUARTER_END = "FaInflow QuarterEnd : số dư kết thúc quý";
    private static final String SUBMIT_FUND = "FaInflow SubmitFund : phiếu nộp quỹ";
    private static final String CUSTOMER = "FaInflow Customer : khách hàng";

    /**
     * Registers 31 paths and 31 catalogue entries. A second call replaces the factories of the
     * same paths but appends all 31 entries again, because catalogue keeps duplicates.
     */
    public static void registerRoutes(HandlerRegistry router) {
        // InflowFirstSync and InflowSync cover all seven inflow stores; FundFirstSync, FundSync,
        // VersionRangeQuery and SyncVersionQuery do the same jobs over as many or fewer.
        router.register("api/fa/inflow/first-sync", new InflowFirstSyncFactory());
        // Paths carry no leading slash, matching the keys HandlerRegistry.find is given.
        router.register("api/fa/inflow/sync", new InflowSyncFactory());

        // The six fund-account paths match catalogue ids 70310 to 70315 in the same order.
        router.register("api/fa/fund-account/create", new CreateFundAccountFactory());
        router.register("api/fa/fund-account/save", new SaveFundAccountFactory());
        router.register("api/fa/fund-account/list", new ListFundAccountsFactory());
        router.register("api/fa/fund-account/set-attachment-flag", new SetFundAccountAttachmentFactory());
        router.register("api/fa/fund-account/attachment/get", new FundAccountAttachmentLocatorFactory());
        router.register("api/fa/fund-account/attachment/set", new FundAccountAttachmentSaveFactory());

        // The seven quarter-end paths run create, update and list, then get/set pairs for the
        // statement and the document; ids 70400 to 70406 follow that order.
        router.register("api/fa/quarter-end/create", new SaveFundAccountClosingFactory());
        router.register("api/fa/quarter-end/update", new FundAccountCloseFactory());
        router.register("api/fa/quarter-end/list", new ListFundAccountClosingsFactory());
        router.register("api/fa/quarter-end/statement/get", new FundAccountFileLocatorFactory());
        router.register("api/fa/quarter-end/statement/set", new FundAccountFileSaveFactory());
        router.register("api/fa/quarter-end/document/get", new FundAccountDocumentLocatorFactory());
        router.register("api/fa/quarter-end/document/set", new FundAccountDocumentSaveFactory());

        // The nine submit-fund paths, the largest area, match ids 70500 to 70508 in the same
        // order.
        router.register("api/fa/submit-fund/create", new CreateSubmitFundFactory());
        router.register("api/fa/submit-fund/update", new SubmitFundUpdateFactory());
        router.register("api/fa/submit-fund/change-status", new SetSubmitFundStatusFactory());
        router.register("api/fa/submit-fund/classification", new SetSubmitFundClassificationFactory());
        router.register("api/fa/submit-fund/set-invoices", new SetSubmitFundInvoicesFactory());
        router.register("api/fa/submit-fund/attachment/get", new SubmitFundAttachmentLocatorFactory());
        router.register("api/fa/submit-fund/attachment/set", new SubmitFundAttachmentSaveFactory());
        router.register("api/fa/submit-fund/query", new SubmitFundQueryFactory());
        router.register("api/fa/submit-fund/list", new ListSubmitFundsFactory());

        // The seven customer paths match ids 70600 to 70606 in the same order.
        router.register("api/fa/customer/create", new CustomerCreateFactory());
        router.register("api/fa/customer/update", new CustomerUpdateFactory());
        router.register("api/fa/customer/query", new CustomerQueryFactory());
        // These two locators have no factory class, so HandlerFactory.of wraps their constructors;
        // the supplier runs new on each call, so every request still gets its own instance.
        router.register("api/fa/customer/document/get", HandlerFactory.of(CustomerDocumentLocator::new));
        router.register("api/fa/customer/document/set", new CustomerDocumentSaveFactory());
        router.register("api/fa/customer/file/get", HandlerFactory.of(CustomerFileLocator::new));
        router.register("api/fa/customer/file/set", new CustomerFileSaveFactory());

        // Only the two sync entries carry a description and doc link; the three-argument
        // registerDoc used below stores null for both.
        router.registerDoc(70000, SYNC, "Sử dụng phương pháp sync-id để đồng bộ dữ liệu", "https://docs.example/Document/SyncRow.md", InflowFirstSync.class);
        router.registerDoc(70001, SYNC, "Sử dụng phương pháp sync-id để đồng bộ dữ liệu", "https://docs.example/Document/SyncRow.md", InflowSync.class);

        // Fund-account ids start at 70310 rather than 70300.
        router.registerDoc(70310, FUND_ACCOUNT, CreateFundAccount.class);
        router.registerDoc(70311, FUND_ACCOUNT, SaveFundAccount.class);
        router.registerDoc(70312, FUND_ACCOUNT, ListFundAccounts.class);
        router.registerDoc(70313, FUND_ACCOUNT, SetFundAccountAttachment.class);
        router.registerDoc(70314, FUND_ACCOUNT, FundAccountAttachmentLocator.class);
        router.registerDoc(70315, FUND_ACCOUNT, FundAccountAttachmentSave.class);

        // Quarter-end entries, ids 70400 to 70406.
        router.registerDoc(70400, QUARTER_END, SaveFundAccountClosing.class);
        router.registerDoc(70401, QUARTER_END, FundAccountClose.class);
        router.registerDoc(70402, QUARTER_END, ListFundAccountClosings.class);
        router.registerDoc(70403, QUARTER_END, FundAccountFileLocator.class);
        router.registerDoc(70404, QUARTER_END, FundAccountFileSave.class);
        router.registerDoc(70405, QUARTER_END, FundAccountDocumentLocator.class);
        router.registerDoc(70406, QUARTER_END, FundAccountDocumentSave.class);

        // Submit-fund entries, ids 70500 to 70508.
        router.registerDoc(70500, SUBMIT_FUND, CreateSubmitFund.class);
        router.registerDoc(70501, SUBMIT_FUND, SubmitFundUpdate.class);
        router.registerDoc(70502, SUBMIT_FUND, SetSubmitFundStatus.class);
        router.registerDoc(70503, SUBMIT_FUND, SetSubmitFundClassification.class);
        router.registerDoc(70504, SUBMIT_FUND, SetSubmitFundInvoices.class);
        router.registerDoc(70505, SUBMIT_FUND, SubmitFundAttachmentLocator.class);
        router.registerDoc(70506, SUBMIT_FUND, SubmitFundAttachmentSave.class);
        router.registerDoc(70507, SUBMIT_FUND, SubmitFundQuery.class);
        router.registerDoc(70508, SUBMIT_FUND, ListSubmitFunds.class);

        // Customer entries, ids 70600 to 70606.
        router.registerDoc(70600, CUSTOMER, CustomerCreate.class);
        router.registerDoc(70601, CUSTOMER, CustomerUpdate.class);
        router.registerDoc(70602, CUSTOMER, CustomerQuery.class);
        router.registerDoc(70603, CUSTOMER, CustomerDocumentLocator.class);
        router.registerDoc(70604, CUSTOMER, CustomerDocumentSave.class);
        router.registerDoc(70605, CUSTOMER, CustomerFileLocator.class);
        router.registerDoc(70606, CUSTOMER, CustomerFileSave.class);
    }
}
