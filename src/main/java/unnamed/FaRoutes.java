/*
 * Wires the finance outflow API into a HandlerRegistry. One method binds request paths under
 * api/fa to handler instances or handler factories and attaches numbered documentation entries to
 * the classes behind them. The other adds a smaller set of paths under api/fa/outflow/expenses
 * plus fund-account documentation entries. Both methods only call into the registry passed in and
 * keep no state of their own, so each can be run against any registry on its own. Every route gets
 * its own new handler or factory object, even where one type serves two paths.
 */
package unnamed;

public final class FaRoutes {
    /**
     * Registers the main path table first and the documentation table after it; doc ids are
     * grouped by range, with 80000 to 80001 for sync, 833xx for expenses and 804xx for suppliers.
     */
    public static void registerHandlers(HandlerRegistry handlers) {
        // Both sync paths are bound to factories rather than handler instances; the first-sync
        // factory builds a VersionRangeLoader on each create call, the same class documented under
        // id 80000.
        handlers.register("api/fa/outflow/first-sync", new OutflowFirstSyncFactory());
        handlers.register("api/fa/outflow/sync", new OutflowSyncFactory());

        handlers.register("api/fa/expenses/create", new ExpenseCreateHandler());
        handlers.register("api/fa/expenses/query", new ExpenseQueryHandler());
        handlers.register("api/fa/expenses/update", new ExpenseUpdateHandler());
        // Status change, proposal linking and acceptance go through factories, while create, query
        // and update use direct handler instances.
        handlers.register("api/fa/expenses/change-status", new ExpenseStatusSetFactory());
        handlers.register("api/fa/expenses/set-expenditureid", new SetExpenseProposalFactory());
        handlers.register("api/fa/expenses/acceptance", new ExpenseStatusWriterFactory());

        // Employee and supplier signing each come as a timeout setter, a getter and a setter; the
        // getter and setter types are bound again under api/fa/outflow in registerRoutes.
        handlers.register("api/fa/expenses/employee/set-signing-timeout", new SetExpenseTimeoutFactory());
        handlers.register("api/fa/expenses/employee/get-signing", new ExpenseEmployeeSigningGetFactory());
        handlers.register("api/fa/expenses/employee/set-signing", new ExpenseEmployeeSigningSetFactory());
        handlers.register("api/fa/expenses/share", new ExpenseShareHandler());

        handlers.register("api/fa/expenses/attachment/set", new ExpenseAttachmentSetHandler());
        handlers.register("api/fa/expenses/attachment/get", new ExpenseAttachmentGetHandler());

        handlers.register("api/fa/expenses/supplier/set-signing-timeout", new SupplierSigningTimeoutHandler());
        handlers.register("api/fa/expenses/supplier/get-signing", new SupplierGetSigningHandler());
        handlers.register("api/fa/expenses/supplier/set-signing", new SupplierSetSigningHandler());

        handlers.register("api/fa/expenses/set-invoices", new ExpenseSetInvoicesHandler());
        handlers.register("api/fa/expenses/classification", new ExpenseClassificationHandler());
        handlers.register("api/fa/expenses/access", new ExpenseAccessHandler());

        handlers.register("api/fa/supplier/query", new SupplierQueryHandler());
        handlers.register("api/fa/supplier/create", new SupplierCreateHandler());
        handlers.register("api/fa/supplier/update-status", new SupplierUpdateStatusHandler());
        handlers.register("api/fa/supplier/update-info", new SupplierUpdateInfoHandler());

        handlers.register("api/fa/supplier/avatar/set", new SupplierAvatarSetHandler());
        // The avatar getter is the only route registered through registerCached, so its factory is
        // set up before registration; 604800 equals 7 × 24 × 3600, a week counted in seconds.
        SupplierAvatarGetFactory avatarGetFactory = new SupplierAvatarGetFactory();
        // one week
        avatarGetFactory.cacheDuration = 604800;
        handlers.registerCached("api/fa/supplier/avatar/get", avatarGetFactory);

        // Supplier documents and pay info follow the same set/get pairing, documented as writer
        // and reader classes under ids 80492 to 80495.
        handlers.register("api/fa/supplier/document/set", new SupplierDocumentSetHandler());
        handlers.register("api/fa/supplier/document/get", new SupplierDocumentGetHandler());
        handlers.register("api/fa/supplier/pay-info/set", new SupplierPayInfoSetHandler());
        handlers.register("api/fa/supplier/pay-info/get", new SupplierPayInfoGetHandler());

        // Each doc entry takes an id, a group label and the documented class, optionally with a
        // note and a link to a shared sync guide. Entries 80000 and 80001 share label, note and
        // link, and differ only in documenting the range loader versus the snapshot loader.
        handlers.registerDoc(80000, "FaOutflow : sync","Sử dụng phương pháp sync-id để đồng bộ dữ liệu" ,"https://docs.example/Document/SyncRow.md", VersionRangeLoader.class);
        handlers.registerDoc(80001, "FaOutflow : sync","Sử dụng phương pháp sync-id để đồng bộ dữ liệu" ,"https://docs.example/Document/SyncRow.md", VersionSnapshotLoader.class);

        handlers.registerDoc(83301, "FaOutflow Expenses : chi phí", ExpenseListFetch.class);
        // Here the extra argument is a comma-separated list of five field names for the create
        // call rather than a prose note.
        handlers.registerDoc(83310, "FaOutflow Expenses : chi phí", "accountingPeriod,name,group,description,amount",ExpenseCreate.class);

        handlers.registerDoc(83311, "FaOutflow Expenses : chi phí", ExpenseUpdate.class);

        handlers.registerDoc(83320, "FaOutflow Expenses : chi phí", ExpenseStatusSet.class);

        handlers.registerDoc(83330, "FaOutflow Expenses : chi phí", SetExpenseProposal.class);
        handlers.registerDoc(83331, "FaOutflow Expenses : chi phí", SetExpenseSharingAccess.class);

        handlers.registerDoc(83332, "FaOutflow Expenses : chi phí", SetExpenseTimeout.class);

        handlers.registerDoc(83333, "FaOutflow Expenses : chi phí", ExpenseFile.class);
        handlers.registerDoc(83334, "FaOutflow Expenses : chi phí", ExpenseFileWriter.class);

        handlers.registerDoc(83350, "FaOutflow Expenses : chi phí", ExpenseAttachmentFile.class);
        handlers.registerDoc(83351, "FaOutflow Expenses : chi phí", ExpenseFileUploader.class);

        handlers.registerDoc(83355, "FaOutflow Expenses : chi phí", SetExpenseDeadline.class);

        handlers.registerDoc(83356, "FaOutflow Expenses : chi phí", ExpenseSupplierSigningFile.class);
        handlers.registerDoc(83357, "FaOutflow Expenses : chi phí", ExpenseSupplierSigningFileWriter.class);

        handlers.registerDoc(83379, "FaOutflow Expenses : chi phí", ExpenseInvoicesSaver.class);
        handlers.registerDoc(83380, "FaOutflow Expenses : chi phí", ExpenseTypeSaver.class);

        // The note on 83390 records a role restriction for ExpenseStatusWriter, the type whose
        // factory serves api/fa/expenses/acceptance; this call only attaches that note as text.
        handlers.registerDoc(83390, "FaOutflow Expenses : chi phí","Chỉ có quyền CEO hoặc quyền FA_Master mới dùng được api này",ExpenseStatusWriter.class);
        handlers.registerDoc(83399, "FaOutflow Expenses : chi phí", ExpenseDetailLoader.class);

        // The supplier list entry carries a note and the same sync guide link as ids 80000 and
        // 80001.
        handlers.registerDoc(80400, "FaOutflow Supplier : nhà cung cấp","Lưu ý : nhà cung cấp có chứa PayInfo + Sync database để xử lý","https://docs.example/Document/SyncRow.md", SupplierListLoader.class);
        handlers.registerDoc(80401, "FaOutflow Supplier : nhà cung cấp", SupplierCreator.class);
        handlers.registerDoc(80402, "FaOutflow Supplier : nhà cung cấp", SupplierStatusSetter.class);
        handlers.registerDoc(80403, "FaOutflow Supplier : nhà cung cấp", SupplierUpdater.class);

        // The note on the avatar writer points readers to the cached avatar/get path, which takes
        // a supplierID query parameter, for reading the avatar back.
        handlers.registerDoc(80490, "FaOutflow Supplier : nhà cung cấp","Dùng API get : api/fa/supplier/avatar/get?supplierID=123", SupplierAvatarWriter.class);
        handlers.registerDoc(80492, "FaOutflow Supplier : nhà cung cấp", SupplierDocumentWriter.class);
        handlers.registerDoc(80493, "FaOutflow Supplier : nhà cung cấp", SupplierDocumentReader.class);
        handlers.registerDoc(80494, "FaOutflow Supplier : nhà cung cấp", SupplierPayInfoWriter.class);
        handlers.registerDoc(80495, "FaOutflow Supplier : nhà cung cấp", SupplierPayInfoReader.class);
    }

    /**
     * Adds paths under api/fa/outflow/expenses that reuse the access, attachment-get and signing
     * handler types from registerHandlers with fresh instances, then documents fund-account ids
     * 70300 to 70305.
     */
    public static void registerRoutes(HandlerRegistry router) {
        router.register("api/fa/outflow/expenses/access", new ExpenseAccessHandler());
        router.register("api/fa/outflow/expenses/get-attachment", new ExpenseAttachmentGetHandler());

        router.register("api/fa/outflow/expenses/employee/get-signing", new ExpenseEmployeeSigningGetFactory());
        router.register("api/fa/outflow/expenses/employee/set-signing", new ExpenseEmployeeSigningSetFactory());
        router.register("api/fa/outflow/expenses/supplier/get-signing", new SupplierGetSigningHandler());
        router.register("api/fa/outflow/expenses/supplier/set-signing", new SupplierSetSigningHandler());

        // FundAccountHandler has an id of its own. Ids 70301 to 70305 document the attachment,
        // file and supplier signing classes already listed under 83350, 83333, 83334, 83356 and
        // 83357, now under the fund-account label.
        router.registerDoc(70300, "FaInflow FundAccount : tài khoảng Quỹ", FundAccountHandler.class);


        router.registerDoc(70301, "FaInflow FundAccount : tài khoảng Quỹ", ExpenseAttachmentFile.class);

        router.registerDoc(70302, "FaInflow FundAccount : tài khoảng Quỹ", ExpenseFile.class);
        router.registerDoc(70303, "FaInflow FundAccount : tài khoảng Quỹ", ExpenseFileWriter.class);

        router.registerDoc(70304, "FaInflow FundAccount : tài khoảng Quỹ", ExpenseSupplierSigningFile.class);
        router.registerDoc(70305, "FaInflow FundAccount : tài khoảng Quỹ", ExpenseSupplierSigningFileWriter.class);

    }
}
