/*
 * Registers the proposal and quotation endpoints on a handler registry in two ways. Request paths
 * map to factories that build a new handler for each call. Numeric codes map, under a shared group
 * label, to handler classes. There are 16 paths and 16 codes, and each of the 16 handler classes
 * appears once under a path and once under a code.
 */
package unnamed;

public final class ProposalRoutes {
   public static void registerRoutes(HandlerRegistry registry) {
      // Path names don't always match the handler names. For example "download" builds
      // ProposalFileLocator, "query" builds ProposalLoader and "quotation/review" builds
      // QuotationApproval, so follow the factory when tracing a route.
      registry.registerFactory("api/fa/proposal/create", new ProposalCreateFactory());
      registry.registerFactory("api/fa/proposal/update", new ProposalUpdateFactory());
      registry.registerFactory("api/fa/proposal/set-quotation", new ProposalSetQuotationFactory());
      registry.registerFactory("api/fa/proposal/change-status", new ProposalChangeStatusFactory());
      registry.registerFactory("api/fa/proposal/approval", new ProposalApprovalFactory());
      registry.registerFactory("api/fa/proposal/accept", new ProposalAcceptFactory());
      registry.registerFactory("api/fa/proposal/upload", new ProposalUploadFactory());
      registry.registerFactory("api/fa/proposal/download", new ProposalDownloadFactory());
      registry.registerFactory("api/fa/proposal/query", new ProposalQueryFactory());
      registry.registerFactory("api/fa/proposal/quotation/query", new QuotationQueryFactory());
      registry.registerFactory("api/fa/proposal/quotation/create", new QuotationCreateFactory());
      registry.registerFactory("api/fa/proposal/quotation/review", new QuotationReviewFactory());
      registry.registerFactory("api/fa/proposal/quotation/update-status", new QuotationUpdateStatusFactory());
      registry.registerFactory("api/fa/proposal/quotation/update-main", new QuotationUpdateMainFactory());
      registry.registerFactory("api/fa/proposal/quotation/upload", new QuotationUploadFactory());
      registry.registerFactory("api/fa/proposal/quotation/download", new QuotationDownloadFactory());
      // Proposal handlers take codes from 82200 to 82221 and quotation handlers take codes from
      // 82260 to 82267. The numbers are not consecutive: 82214, 82218, 82219 and 82265 do not
      // appear here.
      registry.register(82200, "FaOutflow Proposal : kế hoạch chi tiêu", ProposalLoader.class);
      registry.register(82211, "FaOutflow Proposal : kế hoạch chi tiêu", ProposalCreate.class);
      // Only this entry passes an extra text between the label and the class, so it uses a
      // different register overload.
      registry.register(82212, "FaOutflow Proposal : kế hoạch chi tiêu", "Hiện popup cập nhật tất cả các trường này", ProposalUpdate.class);
      registry.register(82213, "FaOutflow Proposal : kế hoạch chi tiêu", ProposalQuotationSet.class);
      registry.register(82215, "FaOutflow Proposal : kế hoạch chi tiêu", ProposalStatusSet.class);
      registry.register(82216, "FaOutflow Proposal : kế hoạch chi tiêu", ProposalFileSave.class);
      registry.register(82217, "FaOutflow Proposal : kế hoạch chi tiêu", ProposalFileLocator.class);
      registry.register(82220, "FaOutflow Proposal : kế hoạch chi tiêu", ProposalApproval.class);
      registry.register(82221, "FaOutflow Proposal : kế hoạch chi tiêu", ProposalAcceptance.class);
      registry.register(82260, "FaOutflow Proposal : kế hoạch chi tiêu", QuotationListFetch.class);
      registry.register(82261, "FaOutflow Proposal : kế hoạch chi tiêu", QuotationCreate.class);
      registry.register(82262, "FaOutflow Proposal : kế hoạch chi tiêu", QuotationApproval.class);
      registry.register(82263, "FaOutflow Proposal : kế hoạch chi tiêu", QuotationStatusSet.class);
      registry.register(82264, "FaOutflow Proposal : kế hoạch chi tiêu", QuotationUpdate.class);
      registry.register(82266, "FaOutflow Proposal : kế hoạch chi tiêu", QuotationFileSave.class);
      registry.register(82267, "FaOutflow Proposal : kế hoạch chi tiêu", QuotationFileLocator.class);
   }
}
