/*
 * Page of long ids with a count, the long-valued counterpart of IntPageResult.
 */
package unnamed;

public final class LongPageResult {

    public long count;
    public long[] ids;

    public LongPageResult() {

    }

    public LongPageResult(long count) {
        this.count = count;
    }
}
