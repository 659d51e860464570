/*
 * Creates a new CandidateCriteriaTask on each create() call, for the scorecard-criteria route.
 */
package unnamed;

final class ScorecardCriteriaFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new CandidateCriteriaTask();
   }
}
