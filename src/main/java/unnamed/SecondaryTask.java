/*
 * Subclasses share allowedEmployeeIds, which returns the secondary array of the shared
 * RecruitmentIds.
 */
package unnamed;

public abstract class SecondaryTask extends BaseTask {

    @Override
    public final long[] allowedEmployeeIds() {

        return this.ids.secondary;
    }
}
