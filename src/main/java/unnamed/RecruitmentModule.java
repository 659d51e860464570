package unnamed;

public final class RecruitmentModule {

   private static JobsHandlerFactory jobsFactory = new JobsHandlerFactory();

   public static void init() {
      BaseTask.sharedConfig = SiteConfig.getInstance();
      JobScheduler.sharedConfig = SiteConfig.getInstance();
      EventDispatcher.sharedConfig = SiteConfig.getInstance();

      CandidateProfile.fileStore = SiteConfig.getInstance();
      JobScheduler.campaignStore = CampaignStore.getInstance();
      EventDispatcher.campaignStore = CampaignStore.getInstance();
      BaseTask.campaignStore = CampaignStore.getInstance();
      BaseTask.hirePlatformStore = HirePlatformStore.getInstance();
      BaseTask.candidateStore = CandidateStore.getInstance();
      HirePlatform.nameCodec = StringStore.getInstance();
      CandidateProfile.stringStore = StringStore.getInstance();
      BaseTask.helper = StringStore.getInstance();
      CandidateProfile.campaignStore = CampaignStore.getInstance();
   }

   public static void registerRecruitmentRoutes(HandlerRegistry handlerRegistry) {
      handlerRegistry.addRoute("api/hrm/recruitment/create", new CreateCampaignFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/review", new FilterFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/update-info", new RecruitmentUpdateInfoTask());
      handlerRegistry.addRoute("api/hrm/recruitment/update-status", new RecruitmentUpdateStatusTask());
      handlerRegistry.addRoute("api/hrm/recruitment/set-interview-rounds", new RecruitmentSetRoundsTask());
      handlerRegistry.addRoute("api/hrm/recruitment/display-web", new RecruitmentDisplayWebTask());
      handlerRegistry.addRoute("api/hrm/recruitment/first-sync", new RecruitmentFirstSyncTask());
      handlerRegistry.addRoute("api/hrm/recruitment/sync", new RecruitmentSyncTask());
      handlerRegistry.addRoute("api/hrm/recruitment/query", new QueryHandlerFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/job-description/set", new JobDescriptionSetFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/job-description/get", new JobDescriptionGetFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/scorecard-criteria/set", new ScorecardCriteriaFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/job-question/set", new StreamFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/query", new CursorFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/insert", new SocketFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/update-info", new TokenFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/update-detail", new HirePlatformUpdateDetailFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/change-status", new ChannelFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/set-attachment", new HirePlatformAttachmentSetFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/get-attachment", new TimerFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/hire-platform/review", new HirePlatformReviewFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/download", new CvDownloadFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/list-infomations", new ReaderFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/update-base-info", new WriterFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/interview/set-recruiter", new EncoderFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/interview/review-salary", new DecoderFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/interview/screening", new ScannerFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/interview/schedule", new RouterFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/interview/set-result", new ResolverFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/scorecard-get", new LoaderFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/scorecard-set", new ExporterFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/get-token-update", new ImporterFactory());
      handlerRegistry.addRoute("api/hrm/recruitment/cv/set-result", new BinderFactory());

      handlerRegistry.addTask(52800, "Hrm Recruitment : tuyển dụng", CreateCampaignTask.class);
      handlerRegistry.addTask(52801, "Hrm Recruitment : tuyển dụng", CampaignReviewTask.class);
      handlerRegistry.addTask(52802, "Hrm Recruitment : tuyển dụng", RecruitmentQueryTask.class);

      handlerRegistry.addTask(52810, "Hrm Recruitment : tuyển dụng",
                              "position,campaignDescription,department,office,monthExperience,needed,gender,salaryType,currency,salaryBegin,salaryEnd,onBoardAt",
                              CreateCampaignTask.class);
      handlerRegistry.addTask(52811, "Hrm Recruitment : tuyển dụng", UpdateStatusTask.class);
      handlerRegistry.addTask(52812, "Hrm Recruitment : tuyển dụng",
                              "campaignID,position,campaignDescription,department,office,monthExperience,needed,gender,salaryType,currency,salaryBegin,salaryEnd,onBoardAt",
                              PublishCampaignTask.class);
      handlerRegistry.addTask(52813, "Hrm Recruitment : tuyển dụng", SessionWriter.class);
      handlerRegistry.addTask(52814, "Hrm Recruitment : tuyển dụng", "campaignID,platformName,description,platformUrl,cost", UploadStreamer.class);
      handlerRegistry.addTask(52815, "Hrm Recruitment : tuyển dụng",
                              "campaignID,hirePlatformID,platformName,description,platformUrl,cost", CacheEntry.class);
      handlerRegistry.addTask(52816, "Hrm Recruitment : tuyển dụng", ChannelBroker.class);
      handlerRegistry.addTask(52817, "Hrm Recruitment : tuyển dụng", HirePlatformAttachmentSetTask.class);
      handlerRegistry.addTask(52818, "Hrm Recruitment : tuyển dụng", CampaignPlatformFileGetter.class);
      handlerRegistry.addTask(52819, "Hrm Recruitment : tuyển dụng", HirePlatformReviewTask.class);
      handlerRegistry.addTask(52820, "Hrm Recruitment : tuyển dụng", TokenIssuer.class);
      handlerRegistry.addTask(52824, "Hrm Recruitment : tuyển dụng", "DOWNLOAD", CampaignFileDownloadTask.class);
      handlerRegistry.addTask(52825, "Hrm Recruitment : tuyển dụng", "Upload file html", UploadHtmlTask.class);
      handlerRegistry.addTask(52827, "Hrm Recruitment : tuyển dụng", "Tiêu chuẩn chọn ứng viên", CandidateCriteriaTask.class);
      handlerRegistry.addTask(52829, "Hrm Recruitment : tuyển dụng", "Câu hỏi add-on cho trang apply-cv", CampaignDetailTask.class);

      handlerRegistry.addTask(52830, "Hrm Recruitment : tuyển dụng", CampaignListTask.class);

      handlerRegistry.addTask(52840, "Hrm Recruitment : tuyển dụng", CursorReader.class);
      handlerRegistry.addTask(52841, "Hrm Recruitment : tuyển dụng", CampaignReviewTask.class);
      handlerRegistry.addTask(52850, "Hrm Recruitment : tuyển dụng", "Tải file CV", CvDownloadTask.class);
      handlerRegistry.addTask(52851, "Hrm Recruitment : tuyển dụng", RecordReader.class);
      handlerRegistry.addTask(52861, "Hrm Recruitment : tuyển dụng", RecordWriter.class);
      handlerRegistry.addTask(52862, "Hrm Recruitment : tuyển dụng", "HR phụ trách CV này", CvRecruiterTask.class);
      handlerRegistry.addTask(52865, "Hrm Recruitment : tuyển dụng", "Người duyệt mức lương", CvSalaryReviewTask.class);
      handlerRegistry.addTask(52866, "Hrm Recruitment : tuyển dụng", "Lọc CV", InputScanner.class);

      handlerRegistry.addTask(52868, "Hrm Recruitment : tuyển dụng", "Xếp lịch phỏng vấn", InterviewScheduleTask.class);
      handlerRegistry.addTask(52869, "Hrm Recruitment : tuyển dụng", "Cập nhật kết quả sau phỏng vấn", InterviewResultTask.class);
      handlerRegistry.addTask(52870, "Hrm Recruitment : tuyển dụng", DataExporter.class);
      handlerRegistry.addTask(52871, "Hrm Recruitment : tuyển dụng", "DOWNLOAD", FileLoader.class);
      handlerRegistry.addTask(52878, "Hrm Recruitment : tuyển dụng", DataImporter.class);
      handlerRegistry.addTask(52879, "Hrm Recruitment : tuyển dụng", ValueBinder.class);

   }

   public static void registerCareersRoutes(HandlerRegistry router) {
      router.addRoute("api/careers/jobs", jobsFactory);
      router.addRoute("api/careers/job-description", new SchedulerFactory());
      router.addRoute("api/careers/cv/init", new DispatcherFactory());
      router.addRoute("api/careers/cv/download-cv", new ValidatorFactory());
      router.addRoute("api/careers/cv/apply", new CareersApplyTask());
      router.addRoute("api/careers/cv/answer", new CareersAnswerTask());
      router.addRoute("api/careers/cv/remove", new CareersRemoveTask());

      router.addTask(52810, "Hrm Recruitment : tuyển dụng", CareersJobListTask.class);
      router.addTask(52820, "Hrm Recruitment : tuyển dụng", JobScheduler.class);
      router.addTask(52830, "Hrm Recruitment : tuyển dụng", EventDispatcher.class);
      router.addTask(52831, "Hrm Recruitment : tuyển dụng", "Download", InputValidator.class);
      router.addTask(52832, "Hrm Recruitment : tuyển dụng", "Không dùng biến cvID,referenceEmployeeID",
                     CareersReferenceTask.class);
      router.addTask(52833, "Hrm Recruitment : tuyển dụng", CareersNoteTask.class);
      router.addTask(52834, "Hrm Recruitment : tuyển dụng", CareersSubmitTask.class);
   }
}
