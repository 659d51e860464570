/*
 * Registers the payable module with a HandlerRegistry in two ways: URL paths mapped to
 * HandlerFactory objects whose create() builds a handler, and numeric message types mapped
 * straight to handler classes. registerRoutes covers the payable record, its transactions and two
 * guest paths; registerQueryRoutes binds a smaller portal set. The factories shown return a new
 * handler per create() call, and that handler class is usually also registered under a message
 * number, so a path and a number can lead to the same handler. All message entries share one
 * description label, so only the number and class tell them apart.
 */
package unnamed;

public final class PayableRoutes {
    public static void registerRoutes(HandlerRegistry router) {
        // Payable paths; query and create build LiabilityListQuery (85010) and
        // ContractCreateRequest (85011), and the attachment pair at the end builds
        // LiabilityBackupFile (85022) and LiabilityBackupFileWriter (85023).
        router.addRoute("api/fa/payable/query", new PayableQueryRoute());
        router.addRoute("api/fa/payable/create", new PayableCreateRoute());
        router.addRoute("api/fa/payable/update-status", new PayableStatusRoute());
        router.addRoute("api/fa/payable/update-info", new PayableInfoRoute());
        router.addRoute("api/fa/payable/set-access", new PayableAccessRoute());
        router.addRoute("api/fa/payable/set-latest-transactionID", new PayableLatestTransactionRoute());
        router.addRoute("api/fa/payable/set-pay-plan", new PayablePayPlanRoute());
        router.addRoute("api/fa/payable/get-contract", new PayableContractGetRoute());
        router.addRoute("api/fa/payable/set-contract", new PayableContractSetRoute());
        router.addRoute("api/fa/payable/get-attachment", new PayableAttachmentGetRoute());
        router.addRoute("api/fa/payable/set-attachment", new PayableAttachmentSetRoute());
        
        // Transaction paths; for example query builds ListTransactions (85050), get-signing and
        // set-signing build TransactionSigningFile (85070) and TransactionFileWriter (85071), and
        // get-attachment builds TransactionAttachmentFile (85072).
        router.addRoute("api/fa/payable/transaction/query", new TransactionQueryRoute());
        router.addRoute("api/fa/payable/transaction/create", new TransactionCreateRoute());
        router.addRoute("api/fa/payable/transaction/update-status", new TransactionStatusRoute());
        router.addRoute("api/fa/payable/transaction/update-info", new TransactionInfoRoute());
        router.addRoute("api/fa/payable/transaction/update-money", new TransactionMoneyRoute());
        router.addRoute("api/fa/payable/transaction/set-sign-timeout", new TransactionSignTimeoutRoute());
        router.addRoute("api/fa/payable/transaction/set-expenseID", new TransactionExpenseIdRoute());
        router.addRoute("api/fa/payable/transaction/set-proposalID", new TransactionProposalIdRoute());
        router.addRoute("api/fa/payable/transaction/set-classification", new TransactionClassificationRoute());
        router.addRoute("api/fa/payable/transaction/get-signing", new TransactionSigningGetRoute());
        router.addRoute("api/fa/payable/transaction/set-signing", new TransactionSigningSetRoute());
        router.addRoute("api/fa/payable/transaction/get-attachment", new TransactionAttachmentGetRoute());
        router.addRoute("api/fa/payable/transaction/set-attachment", new TransactionAttachmentSetRoute());
        router.addRoute("api/fa/payable/transaction/set-acceptance", new TransactionAcceptanceRoute());
        router.addRoute("api/fa/payable/transaction/set-invoices", new TransactionInvoicesRoute());
        router.addRoute("api/fa/payable/transaction/fix-frontend", new TransactionFixFrontendRoute());
        
        router.addRoute("api/fa/payable/guest/contract", new GuestContractRoute());
        router.addRoute("api/fa/payable/guest/transaction", new GuestTransactionRoute());

        // Numbers group by range: 8501x for the payable itself, 8502x for its files, and 8505x to
        // 8509x for transactions; numbers skipped inside a range are not registered by this
        // method.
        router.addMessageType(85010, "FaOutflow Payable : kế toán nợ phải trả", LiabilityListQuery.class);
        router.addMessageType(85011, "FaOutflow Payable : kế toán nợ phải trả", ContractCreateRequest.class);
        router.addMessageType(85012, "FaOutflow Payable : kế toán nợ phải trả", LiabilityStatusUpdateRequest.class);
        router.addMessageType(85013, "FaOutflow Payable : kế toán nợ phải trả", LiabilityUpdateRequest.class);
        router.addMessageType(85015, "FaOutflow Payable : kế toán nợ phải trả", LiabilityAccessRequest.class);
        router.addMessageType(85016, "FaOutflow Payable : kế toán nợ phải trả", LiabilityTransactionLinkRequest.class);
        router.addMessageType(85018, "FaOutflow Payable : kế toán nợ phải trả", PayLiability.class);
        
        // Read and write handlers come in pairs: an even number reads and the next odd number
        // writes, e.g. 85022 LiabilityBackupFile and 85023 LiabilityBackupFileWriter.
        router.addMessageType(85020, "FaOutflow Payable : kế toán nợ phải trả", LiabilityFile.class);
        router.addMessageType(85021, "FaOutflow Payable : kế toán nợ phải trả", LiabilityFileWriter.class);
        router.addMessageType(85022, "FaOutflow Payable : kế toán nợ phải trả", LiabilityBackupFile.class);
        router.addMessageType(85023, "FaOutflow Payable : kế toán nợ phải trả", LiabilityBackupFileWriter.class);
        
        router.addMessageType(85050, "FaOutflow Payable : kế toán nợ phải trả", ListTransactions.class);
        // 85060 is CreateLiabilityTransaction, the same handler the transaction create path builds
        // through TransactionCreateRoute.
        router.addMessageType(85060, "FaOutflow Payable : kế toán nợ phải trả", CreateLiabilityTransaction.class);
        router.addMessageType(85061, "FaOutflow Payable : kế toán nợ phải trả", UpdateTransactionStatus.class);
        router.addMessageType(85062, "FaOutflow Payable : kế toán nợ phải trả", UpdateTransaction.class);
        router.addMessageType(85063, "FaOutflow Payable : kế toán nợ phải trả", UpdateTransactionAmounts.class);
        router.addMessageType(85065, "FaOutflow Payable : kế toán nợ phải trả", SetTransactionSigningTimeout.class);
        router.addMessageType(85068, "FaOutflow Payable : kế toán nợ phải trả", SetTransactionExpense.class);
        router.addMessageType(85068, "FaOutflow Payable : kế toán nợ phải trả", SetTransactionProposal.class);
        router.addMessageType(85069, "FaOutflow Payable : kế toán nợ phải trả", UpdateTransactionTypes.class);
        // The even-read, odd-write pairing of 85020 to 85023 holds again for 85070/85071 and
        // 85072/85073.
        router.addMessageType(85070, "FaOutflow Payable : kế toán nợ phải trả", TransactionSigningFile.class);
        router.addMessageType(85071, "FaOutflow Payable : kế toán nợ phải trả", TransactionFileWriter.class);
        router.addMessageType(85072, "FaOutflow Payable : kế toán nợ phải trả", TransactionAttachmentFile.class);
        router.addMessageType(85073, "FaOutflow Payable : kế toán nợ phải trả", TransactionAttachmentFileWriter.class);
        router.addMessageType(85080, "FaOutflow Payable : kế toán nợ phải trả", SetTransactionAcceptance.class);
        // 85085 writes or clears a transaction's invoice JSON and then logs the ID in
        // transactionStore.version; 85090 only deletes the transaction file and logs nothing.
        router.addMessageType(85085, "FaOutflow Payable : kế toán nợ phải trả", TransactionInvoicesWriter.class);
        router.addMessageType(85090, "FaOutflow Payable : kế toán nợ phải trả", TransactionFileDeleter.class);
        
        router.addMessageType(85091, "FaOutflow Payable : kế toán nợ phải trả", LiabilityTransactionListQuery.class);
        router.addMessageType(85092, "FaOutflow Payable : kế toán nợ phải trả", TransactionDetailQuery.class);
    }
    
    public static void registerQueryRoutes(HandlerRegistry router) {
        // transaction/query, get-signing, set-signing and get-attachment repeat path strings from
        // registerRoutes but with Portal factories, so what such a path reaches depends on which
        // method filled the registry; the contract paths exist only here.
        router.addRoute("api/fa/payable/transaction/query", new PortalTransactionQueryRoute());
        router.addRoute("api/fa/payable/contract/query", new PortalContractQueryRoute());
        router.addRoute("api/fa/payable/contract/get-contract", new PortalContractGetRoute());
        router.addRoute("api/fa/payable/contract/get-attachment", new PortalContractAttachmentRoute());
        router.addRoute("api/fa/payable/transaction/get-signing", new PortalSigningGetRoute());
        router.addRoute("api/fa/payable/transaction/set-signing", new PortalSigningSetRoute());
        router.addRoute("api/fa/payable/transaction/get-attachment", new PortalAttachmentGetRoute());
        
        // On this router 85050 maps to PortalTransactionDetailQuery, not ListTransactions as in
        // registerRoutes.
        router.addMessageType(85050, "FaOutflow Payable : kế toán nợ phải trả", PortalTransactionDetailQuery.class);
        // 85000 is registered only in this method.
        router.addMessageType(85000, "FaOutflow Payable : kế toán nợ phải trả", PortalLiabilityTransactionListQuery.class);
        
        // File types keep the same classes as in registerRoutes; of the writers only
        // TransactionFileWriter (85071) is kept, while 85021, 85023 and 85073 are left out.
        router.addMessageType(85020, "FaOutflow Payable : kế toán nợ phải trả", LiabilityFile.class);
        router.addMessageType(85022, "FaOutflow Payable : kế toán nợ phải trả", LiabilityBackupFile.class);
        
        router.addMessageType(85070, "FaOutflow Payable : kế toán nợ phải trả", TransactionSigningFile.class);
        router.addMessageType(85071, "FaOutflow Payable : kế toán nợ phải trả", TransactionFileWriter.class);
        router.addMessageType(85072, "FaOutflow Payable : kế toán nợ phải trả", TransactionAttachmentFile.class);
    }
}
