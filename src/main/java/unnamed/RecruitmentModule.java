/*
 * Wires recruitment and public careers features into the server. init copies shared singletons
 * into static fields of task and model classes, and the two register methods bind route strings to
 * handler factories and numeric task IDs to task classes. init has to run before any handler that
 * reads those statics, such as CampaignFileDownloadTask and UploadHtmlTask, which read
 * BaseTask.sharedConfig and BaseTask.campaignStore. Each register method fills whichever registry
 * it is given.
 */
package unnamed;

public final class RecruitmentModule {

   /**
    * One factory shared by every call to registerCareersRoutes; the other routes get a fresh
    * factory object on each registration.
    */
   private static JobsHandlerFactory jobsFactory = new JobsHandlerFactory();

   /**
    * Only assigns static references, so calling it again just reassigns them from the
    * getInstance() methods.
    */
   public static void init() {
      // The SiteConfig instance is the shared configuration for three task classes and is also
      // used below as CandidateProfile's file store.
      BaseTask.sharedConfig = SiteConfig.getInstance();
      CareersJobDescriptionTask.sharedConfig = SiteConfig.getInstance();
      CareersCvInitTask.sharedConfig = SiteConfig.getInstance();

      CandidateProfile.fileStore = SiteConfig.getInstance();
      // The CampaignStore instance goes to four holders; BaseTask.campaignStore is the one
      // UploadHtmlTask uses for range checks and job-description flags.
      CareersJobDescriptionTask.campaignStore = CampaignStore.getInstance();
      CareersCvInitTask.campaignStore = CampaignStore.getInstance();
      BaseTask.campaignStore = CampaignStore.getInstance();
      BaseTask.hirePlatformStore = HirePlatformStore.getInstance();
      BaseTask.candidateStore = CandidateStore.getInstance();
      // The StringStore instance fills three roles: HirePlatform's name codec, CandidateProfile's
      // string store and BaseTask's helper.
      HirePlatform.nameCodec = StringStore.getInstance();
      CandidateProfile.stringStore = StringStore.getInstance();
      BaseTask.helper = StringStore.getInstance();
      CandidateProfile.campaignStore = CampaignStore.getInstance();
   }

   /**
    * Each route string is bound to a factory, and the factory decides the handler class: query
    * yields RecruitmentQueryTask, job-description/set yields UploadHtmlTask, and
    * job-description/get yields CampaignFileDownloadTask.
    */
   public static void registerRecruitmentRoutes(HandlerRegistry handlerRegistry) {
      handlerRegistry.addRoute("api/hrm/recruitment/create", new CreateCampaignFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/review", new CampaignReviewFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/update-info", new RecruitmentUpdateInfoFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/update-status", new RecruitmentUpdateStatusFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/set-interview-rounds", new RecruitmentSetRoundsFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/display-web", new RecruitmentDisplayWebFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/first-sync", new RecruitmentFirstSyncFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/sync", new RecruitmentSyncFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/query", new QueryHandlerFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/job-description/set", new JobDescriptionSetFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/job-description/get", new JobDescriptionGetFactory());
      // The scorecard-criteria route is served by CandidateCriteriaTask through
      // ScorecardCriteriaFactory, and that class is also registered as task 52827 below.
      handlerRegistry.addRoute("api/hrm/recruitment/scorecard-criteria/set", new ScorecardCriteriaFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/job-question/set", new JobQuestionSetFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/query", new HirePlatformQueryFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/insert", new HirePlatformInsertFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/update-info", new HirePlatformUpdateInfoFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/update-detail", new HirePlatformUpdateDetailFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/change-status", new HirePlatformStatusFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/set-attachment", new HirePlatformAttachmentSetFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/get-attachment", new HirePlatformAttachmentGetFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/review", new HirePlatformReviewFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/download", new CvDownloadFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/list-infomations", new CvListInfoFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/update-base-info", new CvUpdateBaseInfoFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/interview/set-recruiter", new CvSetRecruiterFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/interview/review-salary", new CvReviewSalaryFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/interview/screening", new CvScreeningStatusFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/interview/schedule", new InterviewScheduleFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/interview/set-result", new InterviewResultFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/scorecard-get", new CvScorecardGetFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/scorecard-set", new CvScorecardSetFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/get-token-update", new CvUpdateTokenFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/set-result", new CvSetResultFactory());

      // Task IDs map to task classes, and every entry here passes the same second string.
      // CreateCampaignTask is registered under both 52800 and 52810, and CampaignReviewTask under
      // both 52801 and 52841.
      handlerRegistry.addTask(52800, "Hrm Recruitment : tuyển dụng", CreateCampaignTask.class);
      handlerRegistry.addTask(52801, "Hrm Recruitment : tuyển dụng", CampaignReviewTask.class);
      handlerRegistry.addTask(52802, "Hrm Recruitment : tuyển dụng", RecruitmentQueryTask.class);

      // The third argument is a comma-separated field list; the 52812 entry for
      // PublishCampaignTask uses the same list with campaignID added at the front.
      handlerRegistry.addTask(52810, "Hrm Recruitment : tuyển dụng",
                              "position,campaignDescription,department,office,monthExperience,needed,gender,salaryType,currency,salaryBegin,salaryEnd,onBoardAt",
                              CreateCampaignTask.class);
      handlerRegistry.addTask(52811, "Hrm Recruitment : tuyển dụng", UpdateStatusTask.class);
      handlerRegistry.addTask(52812, "Hrm Recruitment : tuyển dụng",
                              "campaignID,position,campaignDescription,department,office,monthExperience,needed,gender,salaryType,currency,salaryBegin,salaryEnd,onBoardAt",
                              PublishCampaignTask.class);
      handlerRegistry.addTask(52813, "Hrm Recruitment : tuyển dụng", HirePlatformQueryTask.class);
      // The insert and update-info field lists differ only by the hirePlatformID that update-info
      // adds after campaignID.
      handlerRegistry.addTask(52814, "Hrm Recruitment : tuyển dụng", "campaignID,platformName,description,platformUrl,cost", HirePlatformInsertTask.class);
      handlerRegistry.addTask(52815, "Hrm Recruitment : tuyển dụng",
                              "campaignID,hirePlatformID,platformName,description,platformUrl,cost", HirePlatformUpdateInfoTask.class);
      handlerRegistry.addTask(52816, "Hrm Recruitment : tuyển dụng", HirePlatformStatusTask.class);
      handlerRegistry.addTask(52817, "Hrm Recruitment : tuyển dụng", HirePlatformAttachmentSetTask.class);
      handlerRegistry.addTask(52818, "Hrm Recruitment : tuyển dụng", CampaignPlatformFileGetter.class);
      handlerRegistry.addTask(52819, "Hrm Recruitment : tuyển dụng", HirePlatformReviewTask.class);
      handlerRegistry.addTask(52820, "Hrm Recruitment : tuyển dụng", HirePlatformUpdateDetailTask.class);
      // 52824 and 52825 register the same classes that the job-description get and set routes
      // create.
      handlerRegistry.addTask(52824, "Hrm Recruitment : tuyển dụng", "DOWNLOAD", CampaignFileDownloadTask.class);
      handlerRegistry.addTask(52825, "Hrm Recruitment : tuyển dụng", "Upload file html", UploadHtmlTask.class);
      handlerRegistry.addTask(52827, "Hrm Recruitment : tuyển dụng", "Tiêu chuẩn chọn ứng viên", CandidateCriteriaTask.class);
      handlerRegistry.addTask(52829, "Hrm Recruitment : tuyển dụng", "Câu hỏi add-on cho trang apply-cv", CampaignDetailTask.class);

      handlerRegistry.addTask(52830, "Hrm Recruitment : tuyển dụng", CampaignListTask.class);

      handlerRegistry.addTask(52840, "Hrm Recruitment : tuyển dụng", JobQuestionSetTask.class);
      handlerRegistry.addTask(52841, "Hrm Recruitment : tuyển dụng", CampaignReviewTask.class);
      handlerRegistry.addTask(52850, "Hrm Recruitment : tuyển dụng", "Tải file CV", CvDownloadTask.class);
      handlerRegistry.addTask(52851, "Hrm Recruitment : tuyển dụng", CvListInfoTask.class);
      handlerRegistry.addTask(52861, "Hrm Recruitment : tuyển dụng", CvUpdateBaseInfoTask.class);
      handlerRegistry.addTask(52862, "Hrm Recruitment : tuyển dụng", "HR phụ trách CV này", CvSetRecruiterTask.class);
      handlerRegistry.addTask(52865, "Hrm Recruitment : tuyển dụng", "Người duyệt mức lương", CvReviewSalaryTask.class);
      handlerRegistry.addTask(52866, "Hrm Recruitment : tuyển dụng", "Lọc CV", CvScreeningStatusTask.class);

      handlerRegistry.addTask(52868, "Hrm Recruitment : tuyển dụng", "Xếp lịch phỏng vấn", InterviewScheduleTask.class);
      handlerRegistry.addTask(52869, "Hrm Recruitment : tuyển dụng", "Cập nhật kết quả sau phỏng vấn", InterviewResultTask.class);
      handlerRegistry.addTask(52870, "Hrm Recruitment : tuyển dụng", CvScorecardSetTask.class);
      // Like 52824, this entry passes "DOWNLOAD" as its third argument.
      handlerRegistry.addTask(52871, "Hrm Recruitment : tuyển dụng", "DOWNLOAD", CvScorecardGetTask.class);
      handlerRegistry.addTask(52878, "Hrm Recruitment : tuyển dụng", CvUpdateTokenTask.class);
      handlerRegistry.addTask(52879, "Hrm Recruitment : tuyển dụng", CvSetResultTask.class);

   }

   /**
    * Registers the public careers routes; the jobs route reuses the static jobsFactory, which
    * creates CareersJobListTask, the class also registered under 52810 below.
    */
   public static void registerCareersRoutes(HandlerRegistry router) {
      router.addRoute("api/careers/jobs", jobsFactory);
      router.addRoute("api/careers/job-description", new CareersJobDescriptionFactory());
      router.addRoute("api/careers/cv/init", new CareersCvInitFactory());
      router.addRoute("api/careers/cv/download-cv", new CareersCvDownloadFactory());
      router.addRoute("api/careers/cv/apply", new CareersApplyFactory());
      router.addRoute("api/careers/cv/answer", new CareersAnswerFactory());
      router.addRoute("api/careers/cv/remove", new CareersRemoveFactory());

      // Task IDs 52810, 52820 and 52830 also appear in registerRecruitmentRoutes, bound there to
      // CreateCampaignTask, HirePlatformUpdateDetailTask and CampaignListTask.
      router.addTask(52810, "Hrm Recruitment : tuyển dụng", CareersJobListTask.class);
      router.addTask(52820, "Hrm Recruitment : tuyển dụng", CareersJobDescriptionTask.class);
      router.addTask(52830, "Hrm Recruitment : tuyển dụng", CareersCvInitTask.class);
      router.addTask(52831, "Hrm Recruitment : tuyển dụng", "Download", CareersCvDownloadTask.class);
      router.addTask(52832, "Hrm Recruitment : tuyển dụng", "Không dùng biến cvID,referenceEmployeeID",
                     CareersApplyTask.class);
      router.addTask(52833, "Hrm Recruitment : tuyển dụng", CareersAnswerTask.class);
      router.addTask(52834, "Hrm Recruitment : tuyển dụng", CareersRemoveTask.class);
   }
}
