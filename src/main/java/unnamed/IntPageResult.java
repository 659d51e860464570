/*
 * Page of int ids with a count; IntFileList sets the count to the offset after the page.
 */
package unnamed;

public final class IntPageResult {

    public long count;
    public int[] ids;

    public IntPageResult() {

    }

    public IntPageResult(long count) {
        this.count = count;
    }
}
