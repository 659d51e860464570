package unnamed;

public abstract class PrimaryTask extends BaseTask {

    /**
     * Primary tasks report the primary id set from ids.
     */
    @Override
    public final long[] getIds() {

        return this.ids.primary;
    }
}
