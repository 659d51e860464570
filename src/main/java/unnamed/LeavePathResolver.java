package unnamed;

/**
 * Builds leave paths under the data path plus "/leave/", with one directory per year named by
 * yearOf. Each year holds the "main" record file and one file per leave ID.
 */
public final class LeavePathResolver {
   private String rootPath;
   private TimeUtils timeUtil;

   private LeavePathResolver() {
      rootPath = AppConfig.getInstance().getDataPath() + "/leave/";
      AppConfig.ensureDirectory(rootPath);

      timeUtil = TimeUtils.getInstance();
   }

   public final String getYearPath(long time) {
      return (rootPath + timeUtil.yearOf(time) + "/");
   }

   public final String getMainPath(long time) {
      return (rootPath + timeUtil.yearOf(time) + "/" + "main");
   }

   public final String getLeavePath(long time, int leaveID) {
      return (rootPath + timeUtil.yearOf(time) + "/" + leaveID);
   }

   private static LeavePathResolver instance = null;

   public static LeavePathResolver getInstance() {
      if (instance == null) {
         instance = new LeavePathResolver();
         return instance;
      }
      return instance;
   }
}
