/*
 * Subclasses share allowedEmployeeIds, which returns the primary array of the shared
 * RecruitmentIds.
 */
package unnamed;

public abstract class PrimaryTask extends BaseTask {

    @Override
    public final long[] allowedEmployeeIds() {

        return this.ids.primary;
    }
}
