/*
 * Creates a new RecruitmentQueryTask on each create() call, for the recruitment query route.
 */
package unnamed;

final class QueryHandlerFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new RecruitmentQueryTask();
   }
}
