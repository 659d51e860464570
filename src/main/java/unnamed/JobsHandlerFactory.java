/*
 * Creates a new CareersJobListTask on each create() call; RecruitmentModule keeps a single
 * instance of it.
 */
package unnamed;

final class JobsHandlerFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new CareersJobListTask();
   }
}
