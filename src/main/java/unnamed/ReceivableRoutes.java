/*
 * Binds receivable paths to handler factories, and registers each handler class under a numeric
 * message type with the GROUP label. registerRoutes covers receivables, their transactions and
 * their collections, with 31 routes and 31 message types. registerQueryRoutes covers the
 * password-checked views and the signing and contract files, with 15 of each. Some paths and codes
 * appear in both methods, so the registry each method is given decides which class a repeated key
 * reaches.
 */
package unnamed;

/** Receivables, their transactions and collections: the staff paths, and the guest views of the public server. */
public final class ReceivableRoutes {
    /**
     * Every addMessageType call in both methods uses this label, so changing it relabels all of
     * them.
     */
    private static final String GROUP = "FaInflow Receivable : kế toán nợ phải thu";

    /**
     * Paths come in three blocks: receivables, transactions and collections.
     */
    public static void registerRoutes(HandlerRegistry router) {
        // Unlike the rest of its block, this route uses the ReceivableQueryFactory class, which
        // creates ReceivableListQuery, the class that 75010 names.
        router.addRoute("api/fa/receivable/query", new ReceivableQueryFactory());
        // HandlerFactory.of wraps a constructor reference, so these routes need no separate
        // factory class.
        router.addRoute("api/fa/receivable/create", HandlerFactory.of(CreateReceivable::new));
        router.addRoute("api/fa/receivable/update-status", HandlerFactory.of(UpdateReceivableStatus::new));
        router.addRoute("api/fa/receivable/update-info", HandlerFactory.of(SaveContractDetails::new));
        router.addRoute("api/fa/receivable/set-access", HandlerFactory.of(SetReceivableAccessPassword::new));
        router.addRoute("api/fa/receivable/set-latest-transactionID", HandlerFactory.of(LinkReceivableTransaction::new));
        router.addRoute("api/fa/receivable/set-collectionID", HandlerFactory.of(LinkReceivableCollection::new));
        router.addRoute("api/fa/receivable/set-collection-info", HandlerFactory.of(UpdateReceivableCollectionInfo::new));
        router.addRoute("api/fa/receivable/update-totals", HandlerFactory.of(UpdateReceivableTotals::new));
        router.addRoute("api/fa/receivable/get-contract", HandlerFactory.of(ReceivableFileRequest::new));
        router.addRoute("api/fa/receivable/set-contract", HandlerFactory.of(ReceivableFileWriter::new));
        router.addRoute("api/fa/receivable/get-attachment", HandlerFactory.of(ReceivableBackupFileRequest::new));
        router.addRoute("api/fa/receivable/set-attachment", HandlerFactory.of(ReceivableBackupFileWriter::new));

        router.addRoute("api/fa/receivable/transaction/query", HandlerFactory.of(TransactionBatchQuery::new));
        router.addRoute("api/fa/receivable/transaction/create", HandlerFactory.of(CreateReceivableTransaction::new));
        router.addRoute("api/fa/receivable/transaction/update-status", HandlerFactory.of(TransactionStatusUpdate::new));
        router.addRoute("api/fa/receivable/transaction/update-info", HandlerFactory.of(TransactionPeriodUpdate::new));
        // From here to set-signing the routes use named factory classes, while the message types
        // below name handler classes directly, for example 75065 for
        // TransactionSigningTimeoutUpdate.
        router.addRoute("api/fa/receivable/transaction/set-sign-timeout", new TransactionSigningTimeoutUpdateFactory());
        router.addRoute("api/fa/receivable/transaction/set-submitfundID", new TransactionSubmitFundFactory());
        router.addRoute("api/fa/receivable/transaction/set-classification", new TransactionTypeUpdateFactory());
        router.addRoute("api/fa/receivable/transaction/get-signing", new TransactionFileFactory());
        router.addRoute("api/fa/receivable/transaction/set-signing", new TransactionFileUploadFactory());
        router.addRoute("api/fa/receivable/transaction/get-attachment", HandlerFactory.of(TransactionSignatureFile::new));
        router.addRoute("api/fa/receivable/transaction/set-attachment", HandlerFactory.of(TransactionSignatureUpload::new));
        router.addRoute("api/fa/receivable/transaction/set-acceptance", HandlerFactory.of(TransactionAcceptanceUpdate::new));
        router.addRoute("api/fa/receivable/transaction/set-invoices", HandlerFactory.of(TransactionInvoicesUpdate::new));

        // collection/get-signing and its code 75110 are registered again, with the same class, in
        // registerQueryRoutes.
        router.addRoute("api/fa/receivable/collection/query", HandlerFactory.of(ListCollectionsQuery::new));
        router.addRoute("api/fa/receivable/collection/create", HandlerFactory.of(CreateCollectionRecord::new));
        router.addRoute("api/fa/receivable/collection/update", HandlerFactory.of(UpdateCollectionRecord::new));
        router.addRoute("api/fa/receivable/collection/set-sign-timeout", HandlerFactory.of(SetCollectionSigningTimeout::new));
        router.addRoute("api/fa/receivable/collection/get-signing", HandlerFactory.of(CollectionFile::new));

        // Each code block covers a range (75010–75023, 75050–75085, 75100–75110) and lists its
        // classes in the same order as the routes above.
        router.addMessageType(75010, GROUP, ReceivableListQuery.class);
        router.addMessageType(75011, GROUP, CreateReceivable.class);
        router.addMessageType(75012, GROUP, UpdateReceivableStatus.class);
        router.addMessageType(75013, GROUP, SaveContractDetails.class);
        router.addMessageType(75015, GROUP, SetReceivableAccessPassword.class);
        router.addMessageType(75016, GROUP, LinkReceivableTransaction.class);
        router.addMessageType(75017, GROUP, LinkReceivableCollection.class);
        router.addMessageType(75018, GROUP, UpdateReceivableCollectionInfo.class);
        router.addMessageType(75019, GROUP, UpdateReceivableTotals.class);
        router.addMessageType(75020, GROUP, ReceivableFileRequest.class);
        router.addMessageType(75021, GROUP, ReceivableFileWriter.class);
        router.addMessageType(75022, GROUP, ReceivableBackupFileRequest.class);
        router.addMessageType(75023, GROUP, ReceivableBackupFileWriter.class);

        // Here 75050 names TransactionBatchQuery, but in registerQueryRoutes it names
        // TransactionDetailWithSecondaryPassword.
        router.addMessageType(75050, GROUP, TransactionBatchQuery.class);
        router.addMessageType(75060, GROUP, CreateReceivableTransaction.class);
        router.addMessageType(75061, GROUP, TransactionStatusUpdate.class);
        router.addMessageType(75062, GROUP, TransactionPeriodUpdate.class);
        router.addMessageType(75065, GROUP, TransactionSigningTimeoutUpdate.class);
        router.addMessageType(75068, GROUP, TransactionSubmitFund.class);
        router.addMessageType(75069, GROUP, TransactionTypeUpdate.class);
        router.addMessageType(75070, GROUP, TransactionFile.class);
        router.addMessageType(75071, GROUP, TransactionFileUpload.class);
        router.addMessageType(75072, GROUP, TransactionSignatureFile.class);
        router.addMessageType(75073, GROUP, TransactionSignatureUpload.class);
        router.addMessageType(75080, GROUP, TransactionAcceptanceUpdate.class);
        router.addMessageType(75085, GROUP, TransactionInvoicesUpdate.class);

        // 75110 with CollectionFile also appears among the guest codes, so both registrations
        // reach the same class.
        router.addMessageType(75100, GROUP, ListCollectionsQuery.class);
        router.addMessageType(75101, GROUP, CreateCollectionRecord.class);
        router.addMessageType(75102, GROUP, UpdateCollectionRecord.class);
        router.addMessageType(75105, GROUP, SetCollectionSigningTimeout.class);
        router.addMessageType(75110, GROUP, CollectionFile.class);
    }

    /** The guest views: access-level bit 1 (guest/...) or bit 2 (contract/..., transaction/query), with the receivable's password. */
    public static void registerQueryRoutes(HandlerRegistry router) {
        // The guest routes form three groups: guest/ views, contract/ and transaction/query views,
        // and file routes, several of which reuse staff paths.
        router.addRoute("api/fa/receivable/guest/contract", HandlerFactory.of(ReceivableDetailWithPassword::new));
        router.addRoute("api/fa/receivable/guest/transaction", HandlerFactory.of(TransactionDetailWithPassword::new));
        router.addRoute("api/fa/receivable/guest/transactions", HandlerFactory.of(TransactionHistoryQuery::new));
        // contract/query and contract/transactions take 75000 and 75001, which are lower than any
        // code in registerRoutes.
        router.addRoute("api/fa/receivable/contract/query", HandlerFactory.of(ReceivableDetailWithSecondaryPassword::new));
        router.addRoute("api/fa/receivable/contract/transactions", HandlerFactory.of(TransactionWithEmployees::new));
        // This is the same path as TransactionBatchQuery in registerRoutes, but it is bound to a
        // different class.
        router.addRoute("api/fa/receivable/transaction/query", HandlerFactory.of(TransactionDetailWithSecondaryPassword::new));
        router.addRoute("api/fa/receivable/guest/collection", HandlerFactory.of(CollectionDetailLookup::new));
        // Here collection/query is CollectionDetailQuery under code 75107; in registerRoutes the
        // same path is ListCollectionsQuery under 75100.
        router.addRoute("api/fa/receivable/collection/query", HandlerFactory.of(CollectionDetailQuery::new));
        // collection/get-signing and the three transaction file routes below repeat registerRoutes
        // paths with the same classes or factory types.
        router.addRoute("api/fa/receivable/collection/get-signing", HandlerFactory.of(CollectionFile::new));
        // collection/set-signing appears only here; together with transaction/set-signing, it is
        // one of the two set- paths among the guest routes.
        router.addRoute("api/fa/receivable/collection/set-signing", HandlerFactory.of(CollectionFileUpload::new));
        router.addRoute("api/fa/receivable/transaction/get-signing", new TransactionFileFactory());
        router.addRoute("api/fa/receivable/transaction/set-signing", new TransactionFileUploadFactory());
        router.addRoute("api/fa/receivable/transaction/get-attachment", HandlerFactory.of(TransactionSignatureFile::new));
        // contract/get-contract and contract/get-attachment reuse the staff file classes under new
        // paths.
        router.addRoute("api/fa/receivable/contract/get-contract", HandlerFactory.of(ReceivableFileRequest::new));
        router.addRoute("api/fa/receivable/contract/get-attachment", HandlerFactory.of(ReceivableBackupFileRequest::new));

        // The guest codes 75091–75093 fall between the staff transaction and collection blocks.
        router.addMessageType(75091, GROUP, ReceivableDetailWithPassword.class);
        router.addMessageType(75092, GROUP, TransactionDetailWithPassword.class);
        router.addMessageType(75093, GROUP, TransactionHistoryQuery.class);
        router.addMessageType(75000, GROUP, ReceivableDetailWithSecondaryPassword.class);
        router.addMessageType(75001, GROUP, TransactionWithEmployees.class);
        router.addMessageType(75050, GROUP, TransactionDetailWithSecondaryPassword.class);
        router.addMessageType(75106, GROUP, CollectionDetailLookup.class);
        router.addMessageType(75107, GROUP, CollectionDetailQuery.class);
        // From here down the codes repeat the staff codes for the same classes: 75110,
        // 75070–75072, 75020 and 75022.
        router.addMessageType(75110, GROUP, CollectionFile.class);
        router.addMessageType(75111, GROUP, CollectionFileUpload.class);
        router.addMessageType(75070, GROUP, TransactionFile.class);
        router.addMessageType(75071, GROUP, TransactionFileUpload.class);
        router.addMessageType(75072, GROUP, TransactionSignatureFile.class);
        router.addMessageType(75020, GROUP, ReceivableFileRequest.class);
        router.addMessageType(75022, GROUP, ReceivableBackupFileRequest.class);
    }
}
